/*
 * An Avro specific record whose single field, elements, holds TopAirline records, converted
 * between a Scala Seq and the java.util.List that Avro uses for arrays.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.Schema
import org.apache.avro.Schema.Parser
import collection.JavaConverters._
import org.apache.avro.AvroRuntimeException

case class TopAirlineList(var elements: Seq[TopAirline] = Seq()) extends SpecificRecordBase {
  def this() = this(Seq())
  def get(field$: Int): AnyRef = {
    field$ match {
      case 0 => {
        // This copies elements into a buffer and wraps it as a java.util.List for Avro.
        elements.toBuffer.asJava
      }
      case _ => new AvroRuntimeException("Bad index")
    }
  }
  def put(field$: Int, value: Any): Unit = {
    field$ match {
      case 0 => {
        // Avro hands arrays over as java.util.List; copy them into a strict Seq
        elements = Seq({
          value match {
            // A value that is not a java.util.List raises a MatchError, and an element that is not
            // a TopAirline raises a ClassCastException.
            case list: java.util.List[_] => list.iterator.asScala.toSeq.map(x => x.asInstanceOf[TopAirline])
          }
        }: _*)
      }
      case _ => new AvroRuntimeException("Bad index")
    }
    ()
  }
  def getSchema(): Schema = TopAirlineList.SCHEMA$
}
object TopAirlineList {
  /**
   * The schema defaults elements to an empty array, matching the constructor's Seq() default.
   */
  val SCHEMA$ = new Parser()
    .parse("{\"type\":\"record\",\"name\":\"TopAirlineList\",\"namespace\":\"it.ralreria.dvs.model.avro\",\"fields\":[{\"name\":\"elements\",\"type\":{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"TopAirline\",\"fields\":[{\"name\":\"name\",\"type\":\"string\"},{\"name\":\"eventCount\",\"type\":\"long\"}]}},\"default\":[]}]}")
}
