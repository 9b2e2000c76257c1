/*
 * Wraps a batch of FlightReceived records as a single Avro record whose only field is an array.
 * get and put at index 0 convert between the Scala Seq held in elements and the java.util.List
 * that Avro's array handling works with. The schema repeats the full FlightReceived definition
 * inline as the array item type. Both the constructor default and the schema's default make a
 * missing list an empty one.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

import scala.collection.JavaConverters._

case class FlightReceivedList(
  var elements: Seq[FlightReceived] = Seq()
) extends SpecificRecordBase {
  def this() = this(Seq())

  def get(field$: Int): AnyRef =
    field$ match {
      // toBuffer puts the elements into a mutable buffer and asJava exposes it as a
      // java.util.List, so Avro iterates a Java collection. An empty Seq gives an empty list.
      case pos if pos == 0 => elements.toBuffer.asJava
      case _               => new AvroRuntimeException("Bad index")
    }

  def put(field$: Int, value: Any) {
    field$ match {
      case pos if pos == 0 =>
        value match {
          // @unchecked silences the erasure warning, because only the List type is tested and item
          // types are not checked here. Any value that is not a java.util.List fails with a
          // MatchError.
          case list: java.util.List[FlightReceived @unchecked] =>
            // Builds a Scala Seq from the list's items, keeping their order.
            elements = Seq(list.iterator().asScala.toSeq: _*)
        }
      case _               => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = FlightReceivedList.SCHEMA$
}

object FlightReceivedList {
  val SCHEMA$: Schema = new Schema.Parser().parse(
    "{\"type\":\"record\",\"name\":\"FlightReceivedList\",\"namespace\":\"it.ralreria.dvs.model.avro\"," +
    "\"fields\":[{\"name\":\"elements\",\"type\":{\"type\":\"array\",\"items\":" +
    "{\"type\":\"record\",\"name\":\"FlightReceived\",\"fields\":[" +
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
    "{\"name\":\"updated\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}}]}}," +
    "\"default\":[]}]}"
  )
}
