/*
 * The departure counterpart of TopArrivalAirportList, with the same layout under its own record
 * name. Avro accesses the single elements field by index 0. get copies the Seq into a new
 * java.util.List, and put rebuilds the Seq from a Java list. getSchema returns the companion's
 * parsed schema.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.{AvroRuntimeException, Schema}
import org.apache.avro.specific.SpecificRecordBase

import scala.annotation.switch
import scala.collection.JavaConverters._

case class TopDepartureAirportList(var elements: Seq[TopAirport] = Seq()) extends SpecificRecordBase {
  def this() = this(Seq())
  def get(field$: Int): AnyRef = {
    (field$: @switch) match {
      case 0 => {
        elements.toBuffer.asJava
      }
      case _ => new AvroRuntimeException("Bad index")
    }
  }
  /**
   * Index 0 is the only field. The Seq is rebuilt from the list's iterator, and the cast to
   * Seq[TopAirport] does not check element types at runtime because of erasure.
   */
  def put(field$: Int, value: Any) {
    (field$: @switch) match {
      case 0 => this.elements = {
        value match {
          case list: java.util.List[_] =>
            Seq(list.iterator().asScala.toSeq: _*)
        }
      }.asInstanceOf[Seq[TopAirport]]
      case _ => new AvroRuntimeException("Bad index")
    }
    ()
  }
  def getSchema(): Schema = TopDepartureAirportList.SCHEMA$
}

object TopDepartureAirportList {
  /**
   * This is the same structure as the arrival schema except for the record name, so both files
   * share the nested TopAirport record definition.
   */
  val SCHEMA$: Schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"TopDepartureAirportList\",\"namespace\":\"it.ralreria.dvs.model.avro\",\"fields\":[{\"name\":\"elements\",\"type\":{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"TopAirport\",\"fields\":[{\"name\":\"code\",\"type\":\"string\"},{\"name\":\"eventCount\",\"type\":\"long\"}]}},\"default\":[]}]}")
}
