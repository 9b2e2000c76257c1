/*
 * Avro record holding an airline name and its event count. Writers read it field by field through
 * get, readers fill an empty instance through put, and both follow the field order of the
 * companion's SCHEMA$.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.Schema.Parser
import org.apache.avro.Schema
import org.apache.avro.AvroRuntimeException

case class TopAirline(var name: String, var eventCount: Long) extends SpecificRecordBase {
  /**
   * Avro's specific reader builds records through this no-argument constructor before calling put.
   */
  def this() = this("", 0L)

  /**
   * Indices follow the field order in SCHEMA$: 0 is name, 1 is eventCount.
   */
  def get(field$: Int): AnyRef = {
    field$ match {
      case 0 => name
      case 1 => eventCount.asInstanceOf[AnyRef]
      case _ => new AvroRuntimeException("Bad index")
    }
  }

  def put(field$: Int, value: Any): Unit = {
    field$ match {
      // Avro may pass a Utf8 rather than a String, so toString handles either.
      case 0 => this.name = value.toString
      case 1 => this.eventCount = value.asInstanceOf[Long]
      case _ => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = TopAirline.SCHEMA$
}

object TopAirline {
  val SCHEMA$ = new Parser().parse(
    "{\"type\":\"record\",\"name\":\"TopAirline\",\"namespace\":\"it.ralreria.dvs.model.avro\"," +
    "\"fields\":[" +
    "{\"name\":\"name\",\"type\":\"string\"}," +
    "{\"name\":\"eventCount\",\"type\":\"long\"}" +
    "]}")
}
