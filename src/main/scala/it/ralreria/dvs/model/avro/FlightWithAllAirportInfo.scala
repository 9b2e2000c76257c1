/*
 * Holds a flight report that keeps complete departure and arrival airport records, while the
 * airline and airplane appear only as code strings, encoded as an Avro specific record. Avro
 * drives it by position: get returns and put assigns fields 0 to 9 in the order SCHEMA$ lists
 * them, and getSchema returns that shared schema. The update time is kept as an Instant and
 * travels as a long of epoch milliseconds.
 */
package it.ralreria.dvs.model.avro

import java.time.Instant

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

case class FlightWithAllAirportInfo(
  var iataNumber:        String,
  var icaoNumber:        String,
  var geography:         GeographyInfo,
  var speed:             Double,
  var departureAirport:  AirportInfo,
  var arrivalAirport:    AirportInfo,
  var airlineCode:       String,
  var airplaneRegNumber: String,
  var status:            String,
  var updated:           Instant
) extends SpecificRecordBase {
  /**
   * Avro's reader instantiates the class through this constructor. The values here are replaced as
   * the decoder puts each field, and updated begins at the current time.
   */
  def this() = this("", "", new GeographyInfo(), 0.0, new AirportInfo(), new AirportInfo(), "", "", "", Instant.now)

  def get(field$: Int): AnyRef =
    field$ match {
      case pos if pos == 0 => iataNumber
      case pos if pos == 1 => icaoNumber
      case pos if pos == 2 => geography
      case pos if pos == 3 => speed.asInstanceOf[AnyRef]
      case pos if pos == 4 => departureAirport
      case pos if pos == 5 => arrivalAirport
      case pos if pos == 6 => airlineCode
      case pos if pos == 7 => airplaneRegNumber
      case pos if pos == 8 => status
      // toEpochMilli drops the nanoseconds below the millisecond, so an Instant read back through
      // put can be slightly earlier than the one written.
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
      case pos if pos == 5 => arrivalAirport = value.asInstanceOf[AirportInfo]
      // The decoder may hand strings over as Avro Utf8 rather than String, and toString turns
      // either into a String. A null value throws NullPointerException.
      case pos if pos == 6 => airlineCode = value.toString
      case pos if pos == 7 => airplaneRegNumber = value.toString
      case pos if pos == 8 => status = value.toString
      case pos if pos == 9 =>
        value match {
          // Any value that is not a Long fails with MatchError.
          case millis: Long => updated = Instant.ofEpochMilli(millis)
        }
      case _               => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = FlightWithAllAirportInfo.SCHEMA$
}

object FlightWithAllAirportInfo {
  /**
   * Only GeographyInfo and AirportInfo are nested here, while the airline and airplane fields are
   * plain strings. arrivalAirport reuses the AirportInfo name that is defined once for
   * departureAirport.
   */
  val SCHEMA$: Schema = new Schema.Parser().parse(
    "{\"type\":\"record\",\"name\":\"FlightWithAllAirportInfo\",\"namespace\":\"it.ralreria.dvs.model.avro\",\"fields\":[" +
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
    "{\"name\":\"arrivalAirport\",\"type\":\"AirportInfo\"}," +
    "{\"name\":\"airlineCode\",\"type\":\"string\"}," +
    "{\"name\":\"airplaneRegNumber\",\"type\":\"string\"}," +
    "{\"name\":\"status\",\"type\":\"string\"}," +
    "{\"name\":\"updated\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}}]}"
  )
}
