package it.ralreria.dvs.model.avro

import java.io.ByteArrayOutputStream
import java.time.Instant

import org.apache.avro.io.{DecoderFactory, EncoderFactory}
import org.apache.avro.specific.{SpecificDatumReader, SpecificDatumWriter, SpecificRecordBase}

/** Writes two records to Avro binary, reads them back and prints what was decoded. */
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
      val out = new ByteArrayOutputStream()
      val encoder = EncoderFactory.get().binaryEncoder(out, null)
      new SpecificDatumWriter[SpecificRecordBase](record.getSchema).write(record, encoder)
      encoder.flush()
      val decoder = DecoderFactory.get().binaryDecoder(out.toByteArray, null)
      val decoded: AnyRef = new SpecificDatumReader[AnyRef](record.getSchema).read(null, decoder)
      println(s"${decoded.getClass.getName}: $decoded")
    }
  }
}
