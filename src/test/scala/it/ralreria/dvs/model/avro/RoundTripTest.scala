/*
 * Round-trips the Avro model records through binary encoding and checks that each decodes to an
 * equal instance of the same class. Tests build records from the companion object's shared
 * fixtures and hand them to assertRoundTrips, which calls roundTrip to encode and decode on the
 * record's own schema. Separate tests cover resolving against a writer schema with no fields, None
 * in optional timestamps, and the exception that put raises for values it cannot match.
 */
package it.ralreria.dvs.model.avro

import java.io.ByteArrayOutputStream
import java.time.Instant

import it.ralreria.dvs.model.avro.monitoring.FlightRequestComputationStatus
import org.apache.avro.Schema
import org.apache.avro.generic.{GenericData, GenericDatumWriter}
import org.apache.avro.io.{DecoderFactory, EncoderFactory}
import org.apache.avro.specific.{SpecificDatumReader, SpecificDatumWriter, SpecificRecordBase}
import org.junit.Assert.{assertEquals, assertThrows}
import org.junit.Test

class RoundTripTest {
  import RoundTripTest._

  @Test def rawReferenceRecordsRoundTrip(): Unit = {
    assertRoundTrips(AirlineRaw(7L, "Alitalia", "AZ", "AZA", "ALITALIA", "active", 90L, "Italy", "IT"))
    assertRoundTrips(AirplaneRaw("EI-DIR", "Airbus A330", "A330", "A330-200", "A332", "4CA2D1", "AZ", "Alitalia", "JET", "12", "active"))
    assertRoundTrips(AirportRaw(3L, "Milano Malpensa", "MXP", 45.63, 8.72, "Italy", "IT", "MIL", "Europe/Rome", "1"))
    assertRoundTrips(CityRaw(11L, "Milano", "MIL", "IT", 45.46, 9.19))
  }

  @Test def infoRecordsRoundTrip(): Unit =
    Seq(airline, airplane, departure, geography).foreach(assertRoundTrips)

  /**
   * The four records follow the enrichment stages in order, each replacing one plain code with its
   * info record: departure airport, then arrival airport, then airline, then airplane in
   * FlightReceived.
   */
  @Test def flightAtEachStageRoundTrips(): Unit = {
    assertRoundTrips(FlightWithDepartureAirportInfo("AZ610", "AZA610", geography, 870.5, departure, "JFK", "AZ", "EI-DIR", "en-route", updated))
    assertRoundTrips(FlightWithAllAirportInfo("AZ610", "AZA610", geography, 870.5, departure, arrival, "AZ", "EI-DIR", "en-route", updated))
    assertRoundTrips(FlightWithAirline("AZ610", "AZA610", geography, 870.5, departure, arrival, airline, "EI-DIR", "en-route", updated))
    assertRoundTrips(flight)
  }

  @Test def flightReceivedListRoundTrips(): Unit =
    // The copy differs in iataNumber and by one millisecond in updated, so the list holds two
    // distinct elements and Seq equality also checks their order.
    assertRoundTrips(FlightReceivedList(Seq(flight, flight.copy(iataNumber = "AZ611", updated = updated.plusMillis(1)))))

  @Test def topListsRoundTrip(): Unit = {
    assertRoundTrips(TopAirlineList(Seq(TopAirline("Alitalia", 42L), TopAirline("Lufthansa", 17L))))
    assertRoundTrips(TopArrivalAirportList(Seq(TopAirport("JFK", 5L), TopAirport("MXP", 3L))))
    assertRoundTrips(TopDepartureAirportList(Seq(TopAirport("FCO", 9L))))
    assertRoundTrips(TopSpeedList(Seq(TopSpeed("AZ610", 870.5), TopSpeed("LH123", 910.25))))
  }

  @Test def computationStatusRoundTrips(): Unit =
    assertRoundTrips(FlightRequestComputationStatus(updated, Some(updated.minusMillis(5000)), Some(updated.plusMillis(7)),
      Some(updated.minusMillis(1)), 1, 20, 3, 24))

  @Test def absentOptionalTimestampsReadBackAsNone(): Unit = {
    val decoded = roundTrip(FlightRequestComputationStatus(updated, None, None, None, 0, 1, 0, 1))
      .asInstanceOf[FlightRequestComputationStatus]
    assertEquals((None, None, None), (decoded.minUpdated, decoded.maxUpdated, decoded.averageUpdated))
  }

  /**
   * The writer schema shares the full name but has no fields, so encoding writes zero bytes and
   * everything decoded comes from resolving against FlightReceivedList.SCHEMA$; the test expects
   * an empty Seq.
   */
  @Test def listWrittenWithoutElementsReadsAsEmpty(): Unit = {
    val writerSchema = new Schema.Parser().parse(
      "{\"type\":\"record\",\"name\":\"FlightReceivedList\",\"namespace\":\"it.ralreria.dvs.model.avro\",\"fields\":[]}")
    val out = new ByteArrayOutputStream()
    val encoder = EncoderFactory.get().binaryEncoder(out, null)
    new GenericDatumWriter[GenericData.Record](writerSchema).write(new GenericData.Record(writerSchema), encoder)
    encoder.flush()
    val decoder = DecoderFactory.get().binaryDecoder(out.toByteArray, null)
    val decoded = new SpecificDatumReader[FlightReceivedList](writerSchema, FlightReceivedList.SCHEMA$).read(null, decoder)
    assertEquals(FlightReceivedList(Seq()), decoded)
  }

  /**
   * Each call hands put a value of a kind its match does not cover for that index, and the test
   * expects a MatchError to escape.
   */
  @Test def putOfTheWrongKindEndsInMatchError(): Unit = {
    assertThrows(classOf[MatchError], () => new FlightReceived().put(9, "2020-01-01T00:00:00Z"))
    assertThrows(classOf[MatchError], () => new TopAirlineList().put(0, TopAirline("Alitalia", 42L)))
    assertThrows(classOf[MatchError], () => new FlightReceivedList().put(0, flight))
  }
}

object RoundTripTest {
  /**
   * The 123 millisecond part makes equality fail if a timestamp loses millisecond precision on the
   * way through.
   */
  val updated: Instant = Instant.ofEpochMilli(1577836800123L)
  val geography = GeographyInfo(45.63, 8.72, 10668.0, 270.0)
  val departure = AirportInfo("MXP", "Milano Malpensa", 45.63, 8.72, "Italy", "IT", "Europe/Rome", "1")
  val arrival = AirportInfo("JFK", "John F Kennedy", 40.64, -73.78, "United States", "US", "America/New_York", "-5")
  val airline = AirlineInfo("AZ", "Alitalia", 90L)
  val airplane = AirplaneInfo("EI-DIR", "Airbus A330", "A332")
  val flight = FlightReceived("AZ610", "AZA610", geography, 870.5, departure, arrival, airline, airplane, "en-route", updated)

  /** Writes the record with SpecificDatumWriter and reads it back on the same SCHEMA$. */
  def roundTrip(record: SpecificRecordBase): AnyRef = {
    val out = new ByteArrayOutputStream()
    val encoder = EncoderFactory.get().binaryEncoder(out, null)
    new SpecificDatumWriter[SpecificRecordBase](record.getSchema).write(record, encoder)
    // The binary encoder buffers, so without this flush toByteArray could miss bytes.
    encoder.flush()
    val decoder = DecoderFactory.get().binaryDecoder(out.toByteArray, null)
    // Given one schema, the reader uses it as both writer and reader schema; null as the reuse
    // object makes it build a new record.
    new SpecificDatumReader[AnyRef](record.getSchema).read(null, decoder)
  }

  def assertRoundTrips(record: SpecificRecordBase): Unit = {
    val decoded = roundTrip(record)
    // Checking the class first reports a decode into the wrong type as a class mismatch rather
    // than a plain inequality.
    assertEquals(record.getClass, decoded.getClass)
    assertEquals(record, decoded)
  }
}
