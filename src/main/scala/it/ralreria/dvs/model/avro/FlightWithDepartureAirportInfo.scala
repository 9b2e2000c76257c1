/*
 * Stores a flight report in which only the departure airport is a full record, while the arrival
 * airport, airline and airplane are reduced to code strings, as an Avro specific record. get and
 * put map indexes 0 to 9 onto those fields in SCHEMA$ order. The index mapping in both methods and
 * the field list in the schema must therefore change together. updated is kept as an Instant and
 * crosses into Avro as epoch milliseconds.
 */
package it.ralreria.dvs.model.avro

import java.time.Instant

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

case class FlightWithDepartureAirportInfo(
  var iataNumber:         String,
  var icaoNumber:         String,
  var geography:          GeographyInfo,
  var speed:              Double,
  var departureAirport:   AirportInfo,
  var arrivalAirportCode: String,
  var airlineCode:        String,
  var airplaneRegNumber:  String,
  var status:             String,
  var updated:            Instant
) extends SpecificRecordBase {
  /**
   * Avro's reader instantiates through this zero-argument constructor and fills the fields later.
   * Only geography and departureAirport get empty child records, and updated starts at the current
   * time.
   */
  def this() = this("", "", new GeographyInfo(), 0.0, new AirportInfo(), "", "", "", "", Instant.now)

  def get(field$: Int): AnyRef =
    field$ match {
      case pos if pos == 0 => iataNumber
      case pos if pos == 1 => icaoNumber
      case pos if pos == 2 => geography
      case pos if pos == 3 => speed.asInstanceOf[AnyRef]
      case pos if pos == 4 => departureAirport
      // Index 5 holds the arrival airport code string here, not the AirportInfo record that the
      // flight classes keeping both airports use.
      case pos if pos == 5 => arrivalAirportCode
      case pos if pos == 6 => airlineCode
      case pos if pos == 7 => airplaneRegNumber
      case pos if pos == 8 => status
      // Returns a boxed count of epoch milliseconds; 3 seconds after the epoch is returned as
      // 3000.
      case pos if pos == 9 => updated.toEpochMilli.asInstanceOf[AnyRef]
      case _               => new AvroRuntimeException("Bad index")
    }

  def put(field$: Int, value: Any) {
    field$ match {
      case pos if pos == 0 => iataNumber = value.toString
      case pos if pos == 1 => icaoNumber = value.toString
      case pos if pos == 2 => geography = value.asInstanceOf[GeographyInfo]
      case pos if pos == 3 => speed = value.asInstanceOf[Double]
      case pos if pos == 4 => departureAirport = value.asInstanceOf[AirportInfo]
      // toString turns an Avro Utf8 into a String, and a null value throws NullPointerException.
      case pos if pos == 5 => arrivalAirportCode = value.toString
      case pos if pos == 6 => airlineCode = value.toString
      case pos if pos == 7 => airplaneRegNumber = value.toString
      case pos if pos == 8 => status = value.toString
      case pos if pos == 9 =>
        value match {
          // Only a Long is matched; anything else raises MatchError and updated keeps its previous
          // value.
          case millis: Long => updated = Instant.ofEpochMilli(millis)
        }
      case _               => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = FlightWithDepartureAirportInfo.SCHEMA$
}

object FlightWithDepartureAirportInfo {
  /**
   * Nested records declare no namespace, so Avro places them in it.ralreria.dvs.model.avro. They
   * then resolve to the GeographyInfo and AirportInfo classes, whose own schemas they must match.
   */
  val SCHEMA$: Schema = new Schema.Parser().parse(
    "{\"type\":\"record\",\"name\":\"FlightWithDepartureAirportInfo\",\"namespace\":\"it.ralreria.dvs.model.avro\",\"fields\":[" +
    "{\"name\":\"iataNumber\",\"type\":\"string\"},{\"name\":\"icaoNumber\",\"type\":\"string\"}," +
    "{\"name\":\"geography\",\"type\":{\"type\":\"record\",\"name\":\"GeographyInfo\"," +
    "\"fields\":[{\"name\":\"latitude\",\"type\":\"double\"},{\"name\":\"longitude\",\"type\":\"double\"}," +
    "{\"name\":\"altitude\",\"type\":\"double\"},{\"name\":\"direction\",\"type\":\"double\"}]}}," +
    "{\"name\":\"speed\",\"type\":\"double\"}," +
    "{\"name\":\"departureAirport\",\"type\":{\"type\":\"record\",\"name\":\"AirportInfo\",\"fields\":[" +
    "{\"name\":\"code\",\"type\":\"string\"},{\"name\":\"name\",\"type\":\"string\"}," +
    "{\"name\":\"latitude\",\"type\":\"double\"},{\"name\":\"longitude\",\"type\":\"double\"}," +
    "{\"name\":\"countryName\",\"type\":\"string\"},{\"name\":\"countryIsoCode2\",\"type\":\"string\"}," +
    "{\"name\":\"timezone\",\"type\":\"string\"},{\"name\":\"gmt\",\"type\":\"string\"}]}}," +
    "{\"name\":\"arrivalAirportCode\",\"type\":\"string\"}," +
    "{\"name\":\"airlineCode\",\"type\":\"string\"}," +
    "{\"name\":\"airplaneRegNumber\",\"type\":\"string\"}," +
    "{\"name\":\"status\",\"type\":\"string\"}," +
    "{\"name\":\"updated\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}}]}"
  )
}
