package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse.Citizenship
import typeadapters.ParameterizedAdapterFactory
import xc.b0_2
import xc.e0_2
import xc.i0_2
import xc.r
import xc.u_2
import zc.c_2

/**
 * Wraps the required "citizenships" array. An empty array is accepted, and only a null or absent
 * value is rejected.
 */
public class CitizenshipResponseJsonAdapter(moshi: e0_2) : r<CitizenshipResponse>() {
  private val options: u_2.a_2 = u_2.a_2.a("citizenships")

  private val citizenshipsAdapter: r<List<Citizenship>> = ParameterizedAdapterFactory.adapter(moshi,
      i0_2.d(List::class.java, Citizenship::class.java), "citizenships",
      "moshi.adapter(Types.newP\u2026ptySet(), \"citizenships\")")

  public override fun toJson(writer: b0_2, value_: CitizenshipResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("citizenships")
    this.citizenshipsAdapter.toJson(writer, value_.citizenships)
    writer.j()
  }

  public override fun fromJson(reader: u_2): CitizenshipResponse {
    reader.b()
    var citizenships: List<Citizenship>? = null
    while (reader.l()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }
        0 -> {
          // A repeated key replaces the earlier list. An explicit null throws right away.
          citizenships = this.citizenshipsAdapter.fromJson(reader)
          if (citizenships == null) {
            throw c_2.n("citizenships", "citizenships", reader)
          }
        }
      }
    }
    reader.d()
    // Null here means the key was absent, which is reported apart from the explicit-null case.
    if (citizenships == null) {
      throw c_2.h("citizenships", "citizenships", reader)
    }
    return CitizenshipResponse(
        citizenships
        )
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" +
        "CitizenshipResponse" +
        ')'
  }
}
