package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects

import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects.HireObjectsResponse.HireObject
import typeadapters.ParameterizedAdapterFactory
import xc.b0_2
import xc.e0_2
import xc.i0_2
import xc.r
import xc.u_2
import zc.c_2

/**
 * Reads and writes the single "list" key. The list is required, and an empty array is accepted.
 */
public class HireObjectsResponseJsonAdapter(moshi: e0_2) : r<HireObjectsResponse>() {
  private val options: u_2.a_2 = u_2.a_2.a("list")

  private val listAdapter: r<List<HireObject>> = ParameterizedAdapterFactory.adapter(moshi,
      i0_2.d(List::class.java, HireObject::class.java), "list",
      "moshi.adapter(Types.newP\u2026ava), emptySet(), \"list\")")

  /**
   * A null value throws instead of being written as JSON null.
   */
  public override fun toJson(writer: b0_2, value_: HireObjectsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("list")
    this.listAdapter.toJson(writer, value_.list)
    writer.j()
  }

  public override fun fromJson(reader: u_2): HireObjectsResponse {
    reader.b()
    var list: List<HireObject>? = null
    while (reader.l()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }
        0 -> {
          // A repeated "list" key replaces the earlier value. An explicit null fails here, right
          // away.
          list = this.listAdapter.fromJson(reader)
          if (list == null) {
            throw c_2.n("list", "list", reader)
          }
        }
      }
    }
    reader.d()
    // Null at this point means the key never appeared, which is a different error from the
    // explicit-null case above.
    if (list == null) {
      throw c_2.h("list", "list", reader)
    }
    return HireObjectsResponse(
        list
        )
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" +
        "HireObjectsResponse" +
        ')'
  }
}
