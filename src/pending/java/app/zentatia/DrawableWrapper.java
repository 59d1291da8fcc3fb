/*
 * Wraps another Drawable and registers itself as that drawable's callback, so invalidate and
 * schedule requests from the inner drawable are raised again on the wrapper and reach whoever
 * hosts it. Bounds and level changes on the wrapper are pushed down to the inner drawable, queries
 * and most setters forward straight to it, and tint, hotspot and auto-mirror calls go through
 * DrawableSupport helpers.
 */
package app.zentatia;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import app.graphics.DrawableSupport;

/** Delegates all {@link android.graphics.drawable.Drawable} methods to the wrapped instance,
 * allowing subclasses to override only the methods they need to change. */
public class DrawableWrapper extends Drawable implements Drawable.Callback {

  /**
   * Must be non-null before any forwarding method runs, since each one dereferences it without a
   * check.
   */
  public android.graphics.drawable.Drawable wrapped;

  public DrawableWrapper(android.graphics.drawable.Drawable d) {
    if (wrapped != null) {
      wrapped.setCallback(null);
    }

    wrapped = d;
    if (wrapped != null) {
      // Becoming the callback routes the inner drawable's invalidate, schedule and unschedule
      // requests to the three callback methods of this class.
      wrapped.setCallback(this);
    }
  }

  /**
   * Draws only the inner drawable, at the bounds onBoundsChange last pushed to it.
   */
  public void draw(Canvas canvas) {
    wrapped.draw(canvas);
  }

  @Override
  public final int getChangingConfigurations() {
    return wrapped.getChangingConfigurations();
  }

  @Override
  public final android.graphics.drawable.Drawable getCurrent() {
    // Returns the inner drawable's current drawable, not the wrapper, e.g. the selected child of a
    // state list.
    return wrapped.getCurrent();
  }

  @Override
  public final int getIntrinsicHeight() {
    return wrapped.getIntrinsicHeight();
  }

  @Override
  public final int getIntrinsicWidth() {
    return wrapped.getIntrinsicWidth();
  }

  @Override
  public final int getMinimumHeight() {
    return wrapped.getMinimumHeight();
  }

  @Override
  public final int getMinimumWidth() {
    return wrapped.getMinimumWidth();
  }

  @Override
  public final int getOpacity() {
    return wrapped.getOpacity();
  }

  @Override
  public final boolean getPadding(Rect padding) {
    return wrapped.getPadding(padding);
  }

  @Override
  public final int[] getState() {
    return wrapped.getState();
  }

  @Override
  public final Region getTransparentRegion() {
    return wrapped.getTransparentRegion();
  }

  @Override
  public final void invalidateDrawable(android.graphics.drawable.Drawable who) {
    // Ignores which drawable asked and invalidates the wrapper, so the view holding the wrapper
    // redraws.
    invalidateSelf();
  }

  @Override
  public final boolean isAutoMirrored() {
    return DrawableSupport.AutoMirror.isAutoMirrored(wrapped);
  }

  @Override
  public final boolean isStateful() {
    return wrapped.isStateful();
  }

  @Override
  public final void jumpToCurrentState() {
    wrapped.jumpToCurrentState();
  }

  @Override
  public final void onBoundsChange(Rect bounds) {
    // Drawable.setBounds calls this when the wrapper's bounds change, keeping the inner drawable's
    // bounds equal to the wrapper's.
    wrapped.setBounds(bounds);
  }

  @Override
  public final boolean onLevelChange(int level) {
    // Drawable.setLevel returns this result, so the wrapper reports a change only when the inner
    // drawable's level change altered it.
    return wrapped.setLevel(level);
  }

  @Override
  public final void scheduleDrawable(android.graphics.drawable.Drawable who, Runnable what, long when) {
    // Schedules the runnable through the wrapper's own callback; the inner drawable passed as who
    // is dropped.
    scheduleSelf(what, when);
  }

  @Override
  public final void setAlpha(int alpha) {
    wrapped.setAlpha(alpha);
  }

  @Override
  public final void setAutoMirrored(boolean mirrored) {
    DrawableSupport.AutoMirror.setAutoMirrored(wrapped, mirrored);
  }

  @Override
  public final void setChangingConfigurations(int configs) {
    wrapped.setChangingConfigurations(configs);
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
    wrapped.setColorFilter(cf);
  }

  @Override
  public final void setDither(boolean dither) {
    wrapped.setDither(dither);
  }

  @Override
  public final void setFilterBitmap(boolean filter) {
    wrapped.setFilterBitmap(filter);
  }

  @Override
  public boolean setState(int[] state) {
    // Non-final so subclasses can change state handling; the result tells whether the inner
    // drawable's state changed.
    return wrapped.setState(state);
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    return super.setVisible(visible, restart) || wrapped.setVisible(visible, restart);
  }

  @Override
  public final void unscheduleDrawable(android.graphics.drawable.Drawable who, Runnable what) {
    unscheduleSelf(what);
  }

  public final void setTint(int tintColor) {
    // Tint goes only to the inner drawable through DrawableSupport; the wrapper keeps no tint of
    // its own.
    DrawableSupport.HotspotTint.setTint(wrapped, tintColor);
  }

  /**
   * Hotspot methods are non-final, unlike the tint methods, so subclasses may override them.
   */
  public void setHotspot(float x, float y) {
    DrawableSupport.HotspotTint.setHotspot(wrapped, x, y);
  }

  public void setHotspotBounds(int left, int top, int right, int bottom) {
    DrawableSupport.HotspotTint.setHotspotBounds(wrapped, left, top, right, bottom);
  }

  public final void setTintList(ColorStateList tintList) {
    DrawableSupport.HotspotTint.setTintList(wrapped, tintList);
  }

  public final void setTintMode(PorterDuff.Mode tintMode) {
    DrawableSupport.HotspotTint.setTintMode(wrapped, tintMode);
  }
}
