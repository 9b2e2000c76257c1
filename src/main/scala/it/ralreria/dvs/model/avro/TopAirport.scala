/*
 * Avro record holding an airport code and its event count. Writers read it field by field through
 * get, readers fill an empty instance through put, and both follow the field order of the
 * companion's SCHEMA$.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.Schema.Parser
import org.apache.avro.Schema
import org.apache.avro.AvroRuntimeException

case class TopAirport(var code: String, var eventCount: Long) extends SpecificRecordBase {
  /**
   * Avro's specific reader builds records through this no-argument constructor before calling put.
   */
  def this() = this("", 0L)

  /**
   * Indices follow the field order in SCHEMA$: 0 is code, 1 is eventCount.
   */
  def get(field$: Int): AnyRef = {
    field$ match {
      case 0 => code
      case 1 => eventCount.asInstanceOf[AnyRef]
      case _ => new AvroRuntimeException("Bad index")
    }
  }

  def put(field$: Int, value: Any): Unit = {
    field$ match {
      // Avro may pass a Utf8 rather than a String, so toString handles either.
      case 0 => this.code = value.toString
      case 1 => this.eventCount = value.asInstanceOf[Long]
      case _ => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = TopAirport.SCHEMA$
}

object TopAirport {
  val SCHEMA$ = new Parser().parse(
    "{\"type\":\"record\",\"name\":\"TopAirport\",\"namespace\":\"it.ralreria.dvs.model.avro\"," +
    "\"fields\":[" +
    "{\"name\":\"code\",\"type\":\"string\"}," +
    "{\"name\":\"eventCount\",\"type\":\"long\"}" +
    "]}")
}
