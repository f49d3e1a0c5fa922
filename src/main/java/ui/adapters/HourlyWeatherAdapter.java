/*
 * Shows one forecast entry per row as a clock time, a whole-number temperature and a weather icon.
 * Lists of DetailsList submitted to the ListAdapter are diffed with HourlyWeatherDiffCallback.
 * onCreateViewHolder inflates each row through data binding, and onBindViewHolder fills it from
 * the item at that position.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.update.AppUtils;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.weathermodels.DetailsList;

import app.ui.binding.HourlyWeatherItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import icons.WeatherIconMapper;

public final class HourlyWeatherAdapter extends ListAdapter
        <DetailsList, HourlyWeatherAdapter.HourlyWeatherViewHolder> {



    /**
     * Entries with equal date text are the same row, and they are redrawn only when equals reports
     * different contents.
     */
    public static final class HourlyWeatherDiffCallback extends DiffUtil.ItemCallback
    <DetailsList> {
        @Override
        public boolean areContentsTheSame(DetailsList oldItem, DetailsList newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(DetailsList oldItem, DetailsList newItem) {
            return Objects.equals(oldItem.getDateText(), newItem.getDateText());
        }
    }


    public HourlyWeatherAdapter() {
        super(new HourlyWeatherDiffCallback());
    }

    public final class HourlyWeatherViewHolder extends RecyclerView.ViewHolder {

        public final HourlyWeatherItemBinding binding;

        public HourlyWeatherViewHolder(HourlyWeatherItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(HourlyWeatherViewHolder holder, int position) {
        DetailsList currentItem = getItem(position);

        try {
            HourlyWeatherItemBinding itemBinding = holder.binding;
            // The cast truncates toward zero, so 18.9 shows as "18°" and -0.5 shows as "0°".
            itemBinding.temperatureText.setText(((int) currentItem.getWeatherMain().getTemperature()) + "\u00b0");
            itemBinding.timeText.setText(getTime(currentItem.getTimestamp()));

            // Only the first weather entry sets the icon. With no entries, a fixed default icon is
            // loaded.
            if (!currentItem.getWeatherList().isEmpty()) {
                AppUtils.loadImageInto(itemBinding.weatherIcon,
                        WeatherIconMapper.getIconRes(currentItem.getWeatherList().get(0).getIcon()));
            } else {
                AppUtils.loadImageInto(itemBinding.weatherIcon, R.drawable.icon_01d);
            }
        } catch (Exception e) {
            AppUtils.recordException("bindTAG", e);
        }
    }

    /**
     * Widening to long before multiplying matters: 1,700,000,000 seconds times 1000 exceeds the
     * int maximum of 2,147,483,647 but fits in a long. The "h:mm a" pattern gives a 12-hour time
     * such as "3:05 PM" in the default locale and time zone.
     */
    private String getTime(int timeStamp) {
        Date date = new Date((long) timeStamp * 1000);
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        return timeFormat.format(date);
    }

    @NonNull
    @Override
    public HourlyWeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HourlyWeatherItemBinding binding = (HourlyWeatherItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_horly_weather_layout, parent, false);
        return new HourlyWeatherViewHolder(binding);
    }

}
