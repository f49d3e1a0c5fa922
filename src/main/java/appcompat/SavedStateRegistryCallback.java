package appcompat;

public final class SavedStateRegistryCallback implements c.b_2 {
    public final HostActivity activity;

    public SavedStateRegistryCallback(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void a() {
        // onPrepareMenu runs before the "androidx:appcompat" registry lookup, and invalidateMenu
        // runs after it.
        AppDelegate delegate = this.activity.getDelegate();
        delegate.onPrepareMenu();
        this.activity.w.b.a("androidx:appcompat");
        delegate.invalidateMenu();
    }
}
