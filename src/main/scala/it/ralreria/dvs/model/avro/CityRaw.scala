/*
 * A mutable Avro specific record for a city (id, name, iataCode, countryIsoCode2, latitude,
 * longitude). Avro writers read it through get and readers fill it through put, both addressed by
 * field position in the schema held by the companion object.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.Schema
import org.apache.avro.Schema.Parser
import org.apache.avro.AvroRuntimeException

case class CityRaw(var id: Long, var name: String, var iataCode: String, var countryIsoCode2: String, var latitude: Double, var longitude: Double) extends SpecificRecordBase {
  /**
   * Avro's specific reader creates records through a no-argument constructor and then sets fields
   * with put, so decoding replaces these placeholder values.
   */
  def this() = this(0L, "", "", "", 0d, 0d)
  // Field indexes follow the order of the fields in the schema
  def get(field$: Int): AnyRef = {
    field$ match {
      // The Long and Double fields are boxed because get must return AnyRef.
      case 0 => id.asInstanceOf[AnyRef]
      case 1 => name
      case 2 => iataCode
      case 3 => countryIsoCode2
      case 4 => latitude.asInstanceOf[AnyRef]
      case 5 => longitude.asInstanceOf[AnyRef]
      case _ => new AvroRuntimeException("Bad index")
    }
  }
  def put(field$: Int, value: Any): Unit = {
    field$ match {
      case 0 => id = value.asInstanceOf[Long]
      // Avro may hand strings over as its Utf8 type, and toString turns them into String.
      case 1 => name = value.toString
      case 2 => iataCode = value.toString
      case 3 => countryIsoCode2 = value.toString
      case 4 => latitude = value.asInstanceOf[Double]
      case 5 => longitude = value.asInstanceOf[Double]
      case _ => new AvroRuntimeException("Bad index")
    }
    ()
  }
  def getSchema(): Schema = CityRaw.SCHEMA$
}
object CityRaw {
  /**
   * The schema is parsed once, when the companion is first used, and every instance shares it
   * through getSchema.
   */
  val SCHEMA$ = new Parser().parse("{\"type\":\"record\",\"name\":\"CityRaw\",\"namespace\":\"it.ralreria.dvs.model.avro\",\"fields\":[{\"name\":\"id\",\"type\":\"long\"},{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"iataCode\",\"type\":\"string\"},{\"name\":\"countryIsoCode2\",\"type\":\"string\"},{\"name\":\"latitude\",\"type\":\"double\"},{\"name\":\"longitude\",\"type\":\"double\"}]}")
}
