package it.ralreria.dvs.model.avro

import java.time.Instant

import org.apache.avro.specific.SpecificRecordBase

/**
 * Writes two records to Avro binary and reads them back, through the tests' RoundTripTest.roundTrip,
 * then prints what was decoded.
 */
object Example {
  def main(args: Array[String]): Unit = {
    val flight = FlightReceived(
      "AZ610",
      "AZA610",
      GeographyInfo(45.63, 8.72, 10668.0, 270.0),
      870.5,
      AirportInfo("MXP", "Milano Malpensa", 45.63, 8.72, "Italy", "IT", "Europe/Rome", "1"),
      AirportInfo("JFK", "John F Kennedy", 40.64, -73.78, "United States", "US", "America/New_York", "-5"),
      AirlineInfo("AZ", "Alitalia", 90L),
      AirplaneInfo("EI-DIR", "Airbus A330", "A332"),
      "en-route",
      Instant.ofEpochMilli(1577836800123L)
    )
    val top = TopAirlineList(Seq(TopAirline("Alitalia", 42L), TopAirline("Lufthansa", 17L)))

    for (record <- Seq[SpecificRecordBase](flight, top)) {
      val decoded = RoundTripTest.roundTrip(record)
      println(s"${decoded.getClass.getName}: $decoded")
    }
  }
}
