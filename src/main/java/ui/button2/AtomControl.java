/*
 * Base class for control atoms. The constructor takes tracking and test info from the optional
 * CommonControlSettings, passes them to the AtomDTO constructor, and keeps the settings themselves
 * in controlSettings for getControlSettings.
 */
package ui.button2;

import org.jetbrains.annotations.Nullable;

import ru.renlero.app.android.atoms.data.AtomDTO;
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings;

public abstract class AtomControl extends AtomDTO {
   @Nullable
   public final CommonControlSettings controlSettings;

   public AtomControl(atoms.AtomType type, @Nullable CommonControlSettings settings) {
      // Null settings are accepted, and then both the tracking and test arguments are null as
      // well; the second super argument is null in every case.
      super(type, null, settings != null ? settings.getTrackingInfo() : null, settings != null ? settings.getTestInfo() : null);
      this.controlSettings = settings;
   }

   /** What a control's click action carries besides its link: the atom's context. */
   @Nullable
   public String getActionExtras() {
      return getContext();
   }

   @Nullable
   public CommonControlSettings getControlSettings() {
      return this.controlSettings;
   }
}
