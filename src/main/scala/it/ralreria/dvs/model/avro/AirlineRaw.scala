/*
 * Holds one airline as a mutable Avro specific record, so Avro serializers can read and write it
 * by field position through get and put. Indexes 0 to 8 follow the field order of the schema JSON
 * in the companion's SCHEMA$, so the match arms and that JSON must be changed together.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.Schema
import org.apache.avro.specific.SpecificRecordBase

case class AirlineRaw(var id: Long,
                      var name: String,
                      var iataCode: String,
                      var icaoCode: String,
                      var callsing: String,
                      var status: String,
                      var size: Long,
                      var countryName: String,
                      var countryIsoCode2: String) extends SpecificRecordBase {
  /**
   * Zero and empty defaults give Avro readers the no-argument constructor they need before they
   * fill fields through put.
   */
  def this() = this(0, "", "", "", "", "", 0, "", "")

  override def get(field$: Int): AnyRef = field$ match {
    case 0 => id.asInstanceOf[AnyRef]
    case 1 => name
    case 2 => iataCode
    case 3 => icaoCode
    case 4 => callsing
    case 5 => status
    case 6 => size.asInstanceOf[AnyRef]
    case 7 => countryName
    case 8 => countryIsoCode2
    case _ => new org.apache.avro.AvroRuntimeException("Bad index")
  }

  override def put(field$: Int, value: scala.Any): Unit = field$ match {
    // Long fields arrive boxed and are unboxed by the cast. String fields use toString because
    // Avro may decode them as Utf8 instead of String.
    case 0 => id = value.asInstanceOf[Long]
    case 1 => name = value.toString
    case 2 => iataCode = value.toString
    case 3 => icaoCode = value.toString
    case 4 => callsing = value.toString
    case 5 => status = value.toString
    case 6 => size= value.asInstanceOf[Long]
    case 7 => countryName = value.toString
    case 8 => countryIsoCode2 = value.toString
    case _ => new org.apache.avro.AvroRuntimeException("Bad index")
  }

  override def getSchema(): Schema = AirlineRaw.SCHEMA$
}

object AirlineRaw extends Serializable {
  /**
   * Parsed once, on first use of the object. Every instance returns this same Schema.
   */
  val SCHEMA$ = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"AirlineRaw\",\"namespace\":\"it.ralreria.dvs.model.avro\",\"fields\":[{\"name\":\"id\",\"type\":\"long\"},{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"iataCode\",\"type\":\"string\"},{\"name\":\"icaoCode\",\"type\":\"string\"},{\"name\":\"callsing\",\"type\":\"string\"},{\"name\":\"status\",\"type\":\"string\"},{\"name\":\"size\",\"type\":\"long\"},{\"name\":\"countryName\",\"type\":\"string\"},{\"name\":\"countryIsoCode2\",\"type\":\"string\"}]}")
}
