/*
 * Reads and writes DashboardConfigResponse as a JSON object whose one known key, widgets, must be
 * present and non-null; unknown keys are skipped. The list adapter is built once from Moshi for
 * List<DashboardWidget>, so each element goes through whatever adapter Moshi resolves for
 * DashboardWidget.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DashboardConfigResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DashboardConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("widgets")

  /**
   * A parameterized type is needed because the list's element type is erased at runtime.
   */
  private val listOfDashboardWidgetAdapter:
      JsonAdapter<List<DashboardWidget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DashboardWidget::class.java),
      emptySet(), "widgets")

  override fun fromJson(reader: JsonReader): DashboardConfigResponse? {
    reader.beginObject()
    var widgets: List<DashboardWidget>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> widgets = listOfDashboardWidgetAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("widgets", "widgets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent widgets key throws missingProperty here; an explicit null was already rejected in
    // the loop by unexpectedNull.
    return DashboardConfigResponse(
        widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DashboardConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("widgets")
    listOfDashboardWidgetAdapter.toJson(writer, value_.widgets)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DashboardConfigResponse)"
}
