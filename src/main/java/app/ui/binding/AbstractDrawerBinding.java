/*
 * Holds the views of a drawer screen (the drawer layout, its navigation view, its toolbar and the
 * binding of an included drawer-content layout), fixed at construction for concrete subclasses to
 * fill in.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class AbstractDrawerBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final NavDrawerBindingBase contentDrawer;

  public final NavigationView navView;

  public final Toolbar toolbar;

  public AbstractDrawerBinding(Object _bindingComponent, View _root,
      DrawerLayout drawerLayout, NavDrawerBindingBase contentDrawer, NavigationView navView,
      Toolbar toolbar) {
    // Unlike the other bindings in this package, this passes 1 instead of 0 as the first
    // base-class argument.
    super(1, _root, _bindingComponent);
    this.drawerLayout = drawerLayout;
    this.contentDrawer = contentDrawer;
    this.navView = navView;
    this.toolbar = toolbar;
  }
}
