/*
 * Carries an airport's code, name, coordinates, country, timezone and gmt text as an Avro specific
 * record. Avro reads and writes it by index: get and put map positions 0 to 7 onto the constructor
 * fields in the order SCHEMA$ declares them. Reordering either the methods or the schema on its
 * own would swap values on the wire. getSchema returns the one schema that is parsed when the
 * companion object loads.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

case class AirportInfo(
  var code:            String,
  var name:            String,
  var latitude:        Double,
  var longitude:       Double,
  var countryName:     String,
  var countryIsoCode2: String,
  var timezone:        String,
  var gmt:             String
) extends SpecificRecordBase {
  /**
   * Avro's reader builds this empty instance first and then sets each field through put.
   */
  def this() = this("", "", 0.0, 0.0, "", "", "", "")

  def get(field$: Int): AnyRef =
    field$ match {
      case pos if pos == 0 => code
      case pos if pos == 1 => name
      case pos if pos == 2 => latitude.asInstanceOf[AnyRef]
      case pos if pos == 3 => longitude.asInstanceOf[AnyRef]
      case pos if pos == 4 => countryName
      case pos if pos == 5 => countryIsoCode2
      case pos if pos == 6 => timezone
      case pos if pos == 7 => gmt
      case _               => new AvroRuntimeException("Bad index")
    }

  def put(field$: Int, value: Any) {
    field$ match {
      // toString turns whatever character sequence the decoder supplies, such as Avro's Utf8, into
      // a String. A null value throws NullPointerException.
      case pos if pos == 0 => code = value.toString
      case pos if pos == 1 => name = value.toString
      case pos if pos == 2 => latitude = value.asInstanceOf[Double]
      case pos if pos == 3 => longitude = value.asInstanceOf[Double]
      case pos if pos == 4 => countryName = value.toString
      case pos if pos == 5 => countryIsoCode2 = value.toString
      case pos if pos == 6 => timezone = value.toString
      case pos if pos == 7 => gmt = value.toString
      case _               => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = AirportInfo.SCHEMA$
}

object AirportInfo {
  val SCHEMA$: Schema = new Schema.Parser().parse(
    "{\"type\":\"record\",\"name\":\"AirportInfo\",\"namespace\":\"it.ralreria.dvs.model.avro\"," +
    "\"fields\":[{\"name\":\"code\",\"type\":\"string\"},{\"name\":\"name\",\"type\":\"string\"}," +
    "{\"name\":\"latitude\",\"type\":\"double\"},{\"name\":\"longitude\",\"type\":\"double\"}," +
    "{\"name\":\"countryName\",\"type\":\"string\"},{\"name\":\"countryIsoCode2\",\"type\":\"string\"}," +
    "{\"name\":\"timezone\",\"type\":\"string\"},{\"name\":\"gmt\",\"type\":\"string\"}]}"
  )
}
