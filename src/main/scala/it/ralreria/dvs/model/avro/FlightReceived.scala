/*
 * Models one flight position report as an Avro specific record. It nests geography, two airports,
 * an airline and an airplane record, and ends with an update time. get and put route field indexes
 * 0 to 9 to the constructor fields in the order of SCHEMA$, and pass nested records through as the
 * record objects themselves. The timestamp is the only field whose shape changes. It is stored as
 * an Instant but crosses the Avro boundary as epoch milliseconds, matching the timestamp-millis
 * long in the schema.
 */
package it.ralreria.dvs.model.avro

import java.time.Instant

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

case class FlightReceived(
  var iataNumber:       String,
  var icaoNumber:       String,
  var geography:        GeographyInfo,
  var speed:            Double,
  var departureAirport: AirportInfo,
  var arrivalAirport:   AirportInfo,
  var airline:          AirlineInfo,
  var airplane:         AirplaneInfo,
  var status:           String,
  var updated:          Instant
) extends SpecificRecordBase {
  /**
   * Avro builds records through this constructor before calling put. Every nested field starts as
   * an empty child record, and updated starts at the current time until index 9 is put.
   */
  def this() =
    this(
      "",
      "",
      new GeographyInfo(),
      0.0,
      new AirportInfo(),
      new AirportInfo(),
      new AirlineInfo(),
      new AirplaneInfo(),
      "",
      Instant.now
    )

  def get(field$: Int): AnyRef =
    field$ match {
      case pos if pos == 0 => iataNumber
      case pos if pos == 1 => icaoNumber
      case pos if pos == 2 => geography
      case pos if pos == 3 => speed.asInstanceOf[AnyRef]
      case pos if pos == 4 => departureAirport
      case pos if pos == 5 => arrivalAirport
      case pos if pos == 6 => airline
      case pos if pos == 7 => airplane
      case pos if pos == 8 => status
      // Returns epoch milliseconds boxed as java.lang.Long, the form the long-based
      // timestamp-millis field expects. An Instant 1.5 seconds after the epoch yields 1500, and
      // any sub-millisecond part is dropped.
      case pos if pos == 9 => updated.toEpochMilli.asInstanceOf[AnyRef]
      case _               => new AvroRuntimeException("Bad index")
    }

  def put(field$: Int, value: Any) {
    field$ match {
      case pos if pos == 0 => iataNumber = value.toString
      case pos if pos == 1 => icaoNumber = value.toString
      // These casts throw ClassCastException when the decoder supplies anything other than the
      // matching record class, such as a generic record.
      case pos if pos == 2 => geography = value.asInstanceOf[GeographyInfo]
      case pos if pos == 3 => speed = value.asInstanceOf[Double]
      case pos if pos == 4 => departureAirport = value.asInstanceOf[AirportInfo]
      case pos if pos == 5 => arrivalAirport = value.asInstanceOf[AirportInfo]
      case pos if pos == 6 => airline = value.asInstanceOf[AirlineInfo]
      case pos if pos == 7 => airplane = value.asInstanceOf[AirplaneInfo]
      case pos if pos == 8 => status = value.toString
      case pos if pos == 9 =>
        value match {
          // Only a Long is accepted, so any other value, including a boxed Integer or null, fails
          // with a MatchError. A value of 1500 gives an Instant 1.5 seconds after the epoch.
          case millis: Long => updated = Instant.ofEpochMilli(millis)
        }
      case _               => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = FlightReceived.SCHEMA$
}

object FlightReceived {
  /**
   * Nested records have no namespace and resolve in it.ralreria.dvs.model.avro, so each maps to its
   * class there. arrivalAirport reuses AirportInfo by name after its single inline definition. The
   * inline AirplaneInfo has three string fields: registrationNumber, productionLine and modelCode.
   */
  val SCHEMA$: Schema = new Schema.Parser().parse(
    "{\"type\":\"record\",\"name\":\"FlightReceived\",\"namespace\":\"it.ralreria.dvs.model.avro\",\"fields\":[" +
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
    "{\"name\":\"airline\",\"type\":{\"type\":\"record\",\"name\":\"AirlineInfo\",\"fields\":[" +
    "{\"name\":\"code\",\"type\":\"string\"},{\"name\":\"name\",\"type\":\"string\"}," +
    "{\"name\":\"size\",\"type\":\"long\"}]}}," +
    "{\"name\":\"airplane\",\"type\":{\"type\":\"record\",\"name\":\"AirplaneInfo\",\"fields\":[" +
    "{\"name\":\"registrationNumber\",\"type\":\"string\"},{\"name\":\"productionLine\",\"type\":\"string\"}," +
    "{\"name\":\"modelCode\",\"type\":\"string\"}]}}," +
    "{\"name\":\"status\",\"type\":\"string\"}," +
    "{\"name\":\"updated\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}}]}"
  )
}
