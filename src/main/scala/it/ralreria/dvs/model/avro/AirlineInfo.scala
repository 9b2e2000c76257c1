/*
 * Holds one airline's code, name and size as an Avro specific record, so Avro readers and writers
 * can move it by field position. get and put map positions 0 to 2 onto the three fields in the
 * order that SCHEMA$ lists them. getSchema returns the schema parsed once in the companion object.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

case class AirlineInfo(
  var code: String,
  var name: String,
  var size: Long
) extends SpecificRecordBase {
  /**
   * Avro's reader creates an empty record through this constructor, then sets each field with put.
   */
  def this() = this("", "", 0L)

  def get(field$: Int): AnyRef =
    field$ match {
      case pos if pos == 0 => code
      case pos if pos == 1 => name
      case pos if pos == 2 => size.asInstanceOf[AnyRef]
      case _               => new AvroRuntimeException("Bad index")
    }

  def put(field$: Int, value: Any) {
    field$ match {
      case pos if pos == 0 => code = value.toString
      case pos if pos == 1 => name = value.toString
      case pos if pos == 2 => size = value.asInstanceOf[Long]
      case _               => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = AirlineInfo.SCHEMA$
}

object AirlineInfo {
  val SCHEMA$: Schema = new Schema.Parser().parse(
    "{\"type\":\"record\",\"name\":\"AirlineInfo\",\"namespace\":\"it.ralreria.dvs.model.avro\"," +
    "\"fields\":[{\"name\":\"code\",\"type\":\"string\"},{\"name\":\"name\",\"type\":\"string\"}," +
    "{\"name\":\"size\",\"type\":\"long\"}]}"
  )
}
