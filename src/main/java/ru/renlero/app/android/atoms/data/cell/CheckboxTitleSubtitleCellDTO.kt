/*
 * Describes a cell with an optional preset, optional common settings, a required title, an
 * optional subtitle and an optional checkbox, and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: preset, common, title,
 * subtitle, checkbox. Each nullable field is preceded by an int flag, 0 for null and 1 for
 * present, while title is written without a flag. The equals and hashCode methods cover all five
 * fields.
 */
package ru.renlero.app.android.atoms.data.cell

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

import ui.checkbox.preset.CellPresets
import ui.checkbox.preset.CheckboxTitleSubtitleWrapperPreset

import atoms.AtomType as Type

import celldata.CellItem

import ru.renlero.app.android.atoms.data.common.CommonAtomLabelDTO
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBoxDTO
import ru.renlero.app.android.atoms.parsing.adapter.annotation.EnumNullFallback

/**
 * Контракт ячейки вида «Заголовок — Подзаголовок» с чекбоксом.
 */
@JsonClass(generateAdapter = true)
public class CheckboxTitleSubtitleCellDTO(
  @EnumNullFallback public val preset: CheckboxTitleSubtitleCellDTO.Preset?,
  public override val common: CommonCellSettings?,
  public val title: CommonAtomLabelDTO,
  public val subtitle: CommonAtomLabelDTO?,
  public val checkbox: CheckBoxDTO?,
) : CellItem(Type.CHECKBOX_TITLE_SUBTITLE_CELL, common) {

  /**
   * Each constant carries the shape preset it maps to.
   */
  public enum class Preset(public val shape: CheckboxTitleSubtitleWrapperPreset) {
    NO_SHAPE_500_TOP_START_500_DEFAULT_500(CellPresets.noShape500TopStart500Default500)
  }

  /**
   * Returns 0 because no file descriptors or other special objects are written.
   */
  public override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {

    // The flag goes before the value, so the reader can tell whether to read the name.
    if (preset == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Stored by name and restored with valueOf, so renaming a constant breaks reading of parcels
      // written earlier.
      parcel.writeString(preset.name)
    }

    if (common == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      common.writeToParcel(parcel, flags)
    }

    // Title is non-null, so no flag precedes it; the reader reads it directly.
    title.writeToParcel(parcel, flags)

    if (subtitle == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      subtitle.writeToParcel(parcel, flags)
    }

    if (checkbox == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      checkbox.writeToParcel(parcel, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CheckboxTitleSubtitleCellDTO> = object : Parcelable.Creator<CheckboxTitleSubtitleCellDTO> {
      override fun createFromParcel(parcel: Parcel): CheckboxTitleSubtitleCellDTO {
        // For example, the ints 0, then 1 with common's data, then title's data, then 0 and 0,
        // produce a cell with only common and title set.
        return CheckboxTitleSubtitleCellDTO(
            (parcel.readInt() == 0).let { if (it) {
                null
              } else {
                // The non-null assertion relies on flag 1 having been written together with a
                // name; valueOf throws if the name matches no constant.
                Preset.valueOf(parcel.readString()!!)
              } },
            (parcel.readInt() == 0).let { if (it) {
                null
              } else {
                parcelableCreator<CommonCellSettings>().createFromParcel(parcel)
              } },
            parcelableCreator<CommonAtomLabelDTO>().createFromParcel(parcel),
            (parcel.readInt() == 0).let { if (it) {
                null
              } else {
                parcelableCreator<CommonAtomLabelDTO>().createFromParcel(parcel)
              } },
            (parcel.readInt() == 0).let { if (it) {
                null
              } else {
                parcelableCreator<CheckBoxDTO>().createFromParcel(parcel)
              } }
        )
      }

      // Returns an array of the requested size with every slot null.
      override fun newArray(size: Int): Array<CheckboxTitleSubtitleCellDTO?> {
        return arrayOfNulls(size)
      }
    }
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CheckboxTitleSubtitleCellDTO) return false

    if (preset != other.preset) return false

    // Null matches only null; otherwise the objects' own equals decides.
    if (common == null) {
      if (other.common != null) return false
    } else if (common != other.common) {
      return false
    }

    if (title != other.title) return false

    if (subtitle == null) {
      if (other.subtitle != null) return false
    } else if (subtitle != other.subtitle) {
      return false
    }

    if (checkbox == null) {
      if (other.checkbox != null) return false
    } else if (checkbox != other.checkbox) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    // Null fields add 0, and each step multiplies by 31. With only title set to hash h, the result
    // is 961 * h.
    var result = preset?.hashCode() ?: 0
    result = result * 31 + (common?.hashCode() ?: 0)
    result = result * 31 + title.hashCode()
    result = result * 31 + (subtitle?.hashCode() ?: 0)
    result = result * 31 + (checkbox?.hashCode() ?: 0)
    return result
  }

  /**
   * Nested values appear through their own toString.
   */
  public override fun toString(): String = "CheckboxTitleSubtitleCellDTO(preset=${preset}, common=${common}, title=${title}, subtitle=${subtitle}, checkbox=${checkbox})"
}
