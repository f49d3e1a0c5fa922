/*
 * Shows one forecast entry per row as a weekday name, a whole-number temperature, a weather icon
 * and a condition text. Lists of DetailsList submitted to the ListAdapter are diffed with
 * DailyWeatherDiffCallback. onCreateViewHolder inflates each row through data binding, and
 * onBindViewHolder fills it from the item at that position.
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

import app.ui.binding.AbstractWeatherItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import icons.WeatherIconMapper;

public final class DailyWeatherAdapter extends ListAdapter
        <DetailsList, DailyWeatherAdapter.DailyWeatherViewHolder> {

    /**
     * Entries are the same row when their date text is equal, and they are redrawn only when
     * equals reports different contents.
     */
    public static final class DailyWeatherDiffCallback extends DiffUtil.ItemCallback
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


    public DailyWeatherAdapter() {
        super(new DailyWeatherDiffCallback());
    }

    public final class DailyWeatherViewHolder extends RecyclerView.ViewHolder {

        public final AbstractWeatherItemBinding binding;

        public DailyWeatherViewHolder(AbstractWeatherItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(DailyWeatherViewHolder holder, int position) {
        DetailsList currentItem = getItem(position);

        try {
            AbstractWeatherItemBinding itemBinding = holder.binding;
            // The cast truncates toward zero, so 21.7 shows as "21°" and -3.6 shows as "-3°".
            itemBinding.tvTemperature.setText(((int) currentItem.getWeatherMain().getTemperature()) + "\u00b0");
            itemBinding.tvDay.setText(getDayOfWeek(currentItem.getTimestamp()));

            // Only the first weather entry is shown. An empty list falls back to a fixed icon and
            // the text "Unknown".
            if (!currentItem.getWeatherList().isEmpty()) {
                AppUtils.loadImageInto(itemBinding.ivWeatherIcon, WeatherIconMapper.getIconRes(currentItem.getWeatherList().get(0).getIcon()));
                itemBinding.tvWeatherCondition.setText(currentItem.getWeatherList().get(0).getDescription());
            } else {
                AppUtils.loadImageInto(itemBinding.ivWeatherIcon, R.drawable.icon_01d);
                itemBinding.tvWeatherCondition.setText("Unknown");
            }
        } catch (Exception e) {
            AppUtils.recordException("bindTAG", e);
        }
    }

    /**
     * The timestamp is in seconds and is scaled to milliseconds for Date, so 90,000 becomes
     * 90,000,000. The "EEEE" pattern gives the full weekday name in the default locale and time
     * zone.
     */
    private String getDayOfWeek(long timeStamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
        Date date = new Date((long) timeStamp * 1000);
        return dateFormat.format(date);
    }

    @NonNull
    @Override
    public DailyWeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AbstractWeatherItemBinding binding = (AbstractWeatherItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_daily_weather_layout, parent, false);
        return new DailyWeatherViewHolder(binding);
    }

}
