package app.nav.args;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FamousSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        // The item at position 4 spans two columns
        @Override
        public final int getSpanSize(int position) {
            // This needs a span count of at least two. Every other position takes one span.
            return position == 4 ? 2 : 1;
        }
    }
