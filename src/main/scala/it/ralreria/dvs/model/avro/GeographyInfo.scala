/*
 * Holds a position's latitude, longitude, altitude and direction as four doubles in an Avro
 * specific record. get boxes each value by index 0 to 3 and put unboxes it back, following the
 * field order of SCHEMA$. getSchema returns the schema parsed once in the companion object, and
 * the flight classes nest this record for their geography field.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

case class GeographyInfo(
  var latitude:  Double,
  var longitude: Double,
  var altitude:  Double,
  var direction: Double
) extends SpecificRecordBase {
  def this() = this(0.0, 0.0, 0.0, 0.0)

  def get(field$: Int): AnyRef =
    field$ match {
      case pos if pos == 0 => latitude.asInstanceOf[AnyRef]
      case pos if pos == 1 => longitude.asInstanceOf[AnyRef]
      case pos if pos == 2 => altitude.asInstanceOf[AnyRef]
      case pos if pos == 3 => direction.asInstanceOf[AnyRef]
      case _               => new AvroRuntimeException("Bad index")
    }

  def put(field$: Int, value: Any) {
    field$ match {
      // asInstanceOf[Double] unboxes a java.lang.Double, and a null value becomes 0.0 rather than
      // failing. A boxed value of another type, such as a Float, throws ClassCastException.
      case pos if pos == 0 => latitude = value.asInstanceOf[Double]
      case pos if pos == 1 => longitude = value.asInstanceOf[Double]
      case pos if pos == 2 => altitude = value.asInstanceOf[Double]
      case pos if pos == 3 => direction = value.asInstanceOf[Double]
      case _               => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = GeographyInfo.SCHEMA$
}

object GeographyInfo {
  val SCHEMA$: Schema = new Schema.Parser().parse(
    "{\"type\":\"record\",\"name\":\"GeographyInfo\",\"namespace\":\"it.ralreria.dvs.model.avro\"," +
    "\"fields\":[{\"name\":\"latitude\",\"type\":\"double\"},{\"name\":\"longitude\",\"type\":\"double\"}," +
    "{\"name\":\"altitude\",\"type\":\"double\"},{\"name\":\"direction\",\"type\":\"double\"}]}"
  )
}
