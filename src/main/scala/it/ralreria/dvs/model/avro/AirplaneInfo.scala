/*
 * Defines a three-field Avro record of strings. The positional get and put methods map indexes 0
 * to 2 to the case-class fields, in the same order as the schema parsed by the companion object. A
 * reader creates the record with the no-argument constructor and then fills each field by index
 * through put. A writer reads the fields by index through get, and getSchema supplies the layout
 * for both.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

case class AirplaneInfo(
  var registrationNumber: String,
  var productionLine: String,
  var modelCode: String
) extends SpecificRecordBase {
  /**
   * Avro specific readers create records with no arguments, so this constructor must exist for
   * decoding to work.
   */
  def this() = this("", "", "")

  def get(field$: Int): AnyRef = {
    field$ match {
      case 0 => registrationNumber
      case 1 => productionLine
      case 2 => modelCode
      case _ => new AvroRuntimeException("Bad index")
    }
  }

  def put(field$: Int, value: Any): Unit = {
    field$ match {
      // Calling toString turns Avro's Utf8 text into a Java String, so a null value would raise
      // NullPointerException here.
      case 0 => registrationNumber = value.toString
      case 1 => productionLine = value.toString
      case 2 => modelCode = value.toString
      case _ => new AvroRuntimeException("Bad index")
    }
  }

  def getSchema(): Schema = AirplaneInfo.SCHEMA$
}

object AirplaneInfo {
  /**
   * The schema is parsed once, when the companion object is first used. stripMargin removes the
   * leading "|" characters so the text is valid JSON.
   */
  val SCHEMA$ : Schema = new Schema.Parser()
    .parse(
      """{"type":"record","name":"AirplaneInfo","namespace":"it.ralreria.dvs.model.avro",
        |"fields":[{"name":"registrationNumber","type":"string"},{"name":"productionLine","type":"string"},
        |{"name":"modelCode","type":"string"}]}""".stripMargin
    )
}
