/*
 * Defines an eleven-field Avro record of strings, built on the same pattern as the three-field
 * record beside it. The get and put methods tie indexes 0 to 10 to the constructor fields in
 * declaration order. That order must match the field list in the schema parsed by the companion
 * object. A reader creates an empty instance with the no-argument constructor and calls put once
 * for each index while decoding. A writer reads the fields back through get and uses the schema
 * from getSchema to lay them out.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

case class AirplaneRaw(
  var registrationNumber: String,
  var productionLine: String,
  var iataType: String,
  var model: String,
  var modelCode: String,
  var hexIcao: String,
  var iataCode: String,
  var owner: String,
  var enginesType: String,
  var age: String,
  var status: String
) extends SpecificRecordBase {
  /**
   * This no-argument constructor gives Avro's reader an instance to fill, one field at a time
   * through put.
   */
  def this() = this("", "", "", "", "", "", "", "", "", "", "")

  /**
   * The index is the field's position in the schema, so get(4) returns modelCode, the fifth field
   * listed, and get(10) returns status.
   */
  def get(field$: Int): AnyRef = {
    field$ match {
      case 0  => registrationNumber
      case 1  => productionLine
      case 2  => iataType
      case 3  => model
      case 4  => modelCode
      case 5  => hexIcao
      case 6  => iataCode
      case 7  => owner
      case 8  => enginesType
      case 9  => age
      case 10 => status
      case _  => new AvroRuntimeException("Bad index")
    }
  }

  def put(field$: Int, value: Any): Unit = {
    field$ match {
      // Each value is converted with toString, so incoming Utf8 or other objects are stored as
      // Java Strings, and a null value fails with NullPointerException.
      case 0  => registrationNumber = value.toString
      case 1  => productionLine = value.toString
      case 2  => iataType = value.toString
      case 3  => model = value.toString
      case 4  => modelCode = value.toString
      case 5  => hexIcao = value.toString
      case 6  => iataCode = value.toString
      case 7  => owner = value.toString
      case 8  => enginesType = value.toString
      case 9  => age = value.toString
      case 10 => status = value.toString
      case _  => new AvroRuntimeException("Bad index")
    }
  }

  /**
   * This returns the shared companion schema instead of building a new one for each record.
   */
  def getSchema(): Schema = AirplaneRaw.SCHEMA$
}

object AirplaneRaw {
  /**
   * The JSON field order fixes the indexes used by get and put. Reordering, adding or removing a
   * field here means changing both match blocks the same way.
   */
  val SCHEMA$ : Schema = new Schema.Parser()
    .parse(
      """{"type":"record","name":"AirplaneRaw","namespace":"it.ralreria.dvs.model.avro",
        |"fields":[{"name":"registrationNumber","type":"string"},{"name":"productionLine","type":"string"},
        |{"name":"iataType","type":"string"},{"name":"model","type":"string"},{"name":"modelCode","type":"string"},
        |{"name":"hexIcao","type":"string"},{"name":"iataCode","type":"string"},{"name":"owner","type":"string"},
        |{"name":"enginesType","type":"string"},{"name":"age","type":"string"},{"name":"status","type":"string"}]}""".stripMargin
    )
}
