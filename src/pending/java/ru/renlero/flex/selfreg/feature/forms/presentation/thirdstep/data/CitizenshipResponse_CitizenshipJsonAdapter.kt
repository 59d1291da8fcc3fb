package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import adapterfactory.MoshiAdapterFactory
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.CitizenshipResponse.Citizenship
import xc.b0_2
import xc.e0_2
import xc.r
import xc.u_2
import zc.c_2

/**
 * Both id and title are required and non-null. A missing key and an explicit null fail on separate
 * paths.
 */
public class CitizenshipResponse_CitizenshipJsonAdapter(moshi: e0_2) : r<Citizenship>() {
  private val options: u_2.a_2 = u_2.a_2.a("id", "title")

  /**
   * id is a non-null Long, so an explicit null cannot fall back to zero and instead throws below.
   */
  private val idAdapter: r<Long> = MoshiAdapterFactory.adapter(moshi, Long::class.java, "id",
      "moshi.adapter(Long::class.java, emptySet(), \"id\")")

  private val titleAdapter: r<String> = MoshiAdapterFactory.adapter(moshi, String::class.java,
      "title", "moshi.adapter(String::cl\u2026mptySet(),\n      \"title\")")

  public override fun toJson(writer: b0_2, value_: Citizenship?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.p("id")
    this.idAdapter.toJson(writer, value_.id)
    writer.p("title")
    this.titleAdapter.toJson(writer, value_.title)
    writer.j()
  }

  public override fun fromJson(reader: u_2): Citizenship {
    reader.b()
    var id: Long? = null
    var title: String? = null
    while (reader.l()) {
      when (reader.Q(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }
        0 -> {
          // If id appears twice, the last value wins, because each read overwrites the previous
          // one.
          id = this.idAdapter.fromJson(reader)
          if (id == null) {
            throw c_2.n("id", "id", reader)
          }
        }
        1 -> {
          title = this.titleAdapter.fromJson(reader)
          if (title == null) {
            throw c_2.n("title", "title", reader)
          }
        }
      }
    }
    reader.d()
    // This is checked only after the object closes, so the keys may come in any order.
    if (id == null) {
      throw c_2.h("id", "id", reader)
    }
    val id_: Long = id
    if (title == null) {
      throw c_2.h("title", "title", reader)
    }
    return Citizenship(
        id_,
        title
        )
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" +
        "CitizenshipResponse.Citizenship" +
        ')'
  }
}
