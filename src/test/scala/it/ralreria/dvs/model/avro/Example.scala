package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase

/**
 * Writes the tests' RoundTripTest.flight and a TopAirlineList to Avro binary and reads them back
 * through RoundTripTest.roundTrip, then prints what was decoded.
 */
object Example {
  def main(args: Array[String]): Unit = {
    val top = TopAirlineList(Seq(TopAirline("Alitalia", 42L), TopAirline("Lufthansa", 17L)))

    for (record <- Seq[SpecificRecordBase](RoundTripTest.flight, top)) {
      val decoded = RoundTripTest.roundTrip(record)
      println(s"${decoded.getClass.getName}: $decoded")
    }
  }
}
