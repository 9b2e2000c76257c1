/*
 * Holds one airport, including its coordinates, codes and time zone text, as a mutable Avro
 * specific record. Avro code reads and writes it by field position through get and put. These use
 * indexes 0 to 9 in the same order as the fields of the companion's SCHEMA$, so reordering either
 * side means changing both.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.Schema
import org.apache.avro.specific.SpecificRecordBase

case class AirportRaw(var id: Long,
                      var name: String,
                      var iataCode: String,
                      var latitude: Double,
                      var longitude: Double,
                      var countryName: String,
                      var countryIsoCode2: String,
                      var cityIataCode: String,
                      var timezone: String,
                      var gmt: String) extends SpecificRecordBase {
  /**
   * Zero and empty defaults back the no-argument constructor that Avro readers need before they
   * fill fields by index.
   */
  def this() = this(0, "", "", 0.0, 0.0, "", "", "", "", "")

  override def get(field$: Int): AnyRef = field$ match {
    case 0 => id.asInstanceOf[AnyRef]
    case 1 => name
    case 2 => iataCode
    // The cast boxes the doubles to java.lang.Double so they fit the AnyRef return type.
    case 3 => latitude.asInstanceOf[AnyRef]
    case 4 => longitude.asInstanceOf[AnyRef]
    case 5 => countryName
    case 6 => countryIsoCode2
    case 7 => cityIataCode
    case 8 => timezone
    case 9 => gmt
    case _ => new org.apache.avro.AvroRuntimeException("Bad index")
  }

  override def put(field$: Int, value: scala.Any): Unit = field$ match {
    case 0 => id = value.asInstanceOf[Long]
    case 1 => name = value.toString
    case 2 => iataCode = value.toString
    // Coordinates must arrive as boxed doubles, matching the schema's double type. A value of any
    // other type fails the cast.
    case 3 => latitude = value.asInstanceOf[Double]
    case 4 => longitude = value.asInstanceOf[Double]
    case 5 => countryName = value.toString
    case 6 => countryIsoCode2 = value.toString
    case 7 => cityIataCode = value.toString
    case 8 => timezone = value.toString
    case 9 => gmt = value.toString
    case _ => new org.apache.avro.AvroRuntimeException("Bad index")
  }

  override def getSchema(): Schema = AirportRaw.SCHEMA$
}

object AirportRaw extends Serializable {
  /**
   * Parsed once, when the object is first used, and shared by every instance through getSchema.
   */
  val SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"AirportRaw\",\"namespace\":\"it.ralreria.dvs.model.avro\",\"fields\":[{\"name\":\"id\",\"type\":\"long\"},{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"iataCode\",\"type\":\"string\"},{\"name\":\"latitude\",\"type\":\"double\"},{\"name\":\"longitude\",\"type\":\"double\"},{\"name\":\"countryName\",\"type\":\"string\"},{\"name\":\"countryIsoCode2\",\"type\":\"string\"},{\"name\":\"cityIataCode\",\"type\":\"string\"},{\"name\":\"timezone\",\"type\":\"string\"},{\"name\":\"gmt\",\"type\":\"string\"}]}")
}
