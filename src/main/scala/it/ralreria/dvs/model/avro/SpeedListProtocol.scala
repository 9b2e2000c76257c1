/*
 * Defines two hand-written Avro specific records: TopSpeed pairs a flight code with a speed, and
 * TopSpeedList wraps a sequence of them. Avro reads and writes fields by position through get and
 * put, so each index must match the field order in the matching parsed SCHEMA$.
 */
package it.ralreria.dvs.model.avro

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.Schema.Parser
import org.apache.avro.Schema
import org.apache.avro.AvroRuntimeException
import scala.collection.JavaConverters._

case class TopSpeed(var flightCode: String, var speed: Double) extends SpecificRecordBase {
  /**
   * Avro's specific reader creates records through a no-argument constructor before filling them
   * with put.
   */
  def this() = this("", 0D)

  def get(field$: Int): AnyRef = {
    field$ match {
      case 0 => flightCode
      // The Double is boxed so it fits the AnyRef return type.
      case 1 => speed.asInstanceOf[AnyRef]
      case _ => new AvroRuntimeException("Bad index")
    }
  }

  def put(field$: Int, value: Any): Unit = {
    field$ match {
      // Avro may hand strings over as Utf8, so toString turns any of them into a String.
      case 0 => this.flightCode = value.toString
      case 1 => this.speed = value.asInstanceOf[Double]
      case _ => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = TopSpeed.SCHEMA$
}

object TopSpeed {
  val SCHEMA$ = new Parser().parse(
    "{\"type\":\"record\",\"name\":\"TopSpeed\",\"namespace\":\"it.ralreria.dvs.model.avro\"," +
    "\"fields\":[" +
    "{\"name\":\"flightCode\",\"type\":\"string\"}," +
    "{\"name\":\"speed\",\"type\":\"double\"}" +
    "]}")
}

case class TopSpeedList(var elements: Seq[TopSpeed] = Seq()) extends SpecificRecordBase {
  def this() = this(Seq())

  def get(field$: Int): AnyRef = {
    field$ match {
      // Avro expects a java.util.List for array fields, so the Seq is copied into a buffer and
      // wrapped.
      case 0 => elements.toBuffer.asJava
      case _ => new AvroRuntimeException("Bad index")
    }
  }

  def put(field$: Int, value: Any): Unit = {
    field$ match {
      case 0 => this.elements = {
        value match {
          // The element type is erased, hence @unchecked; a value that is not a java.util.List
          // throws MatchError.
          case list: java.util.List[TopSpeed @unchecked] => Seq(list.iterator().asScala.toSeq: _*)
        }
      }
      case _ => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema(): Schema = TopSpeedList.SCHEMA$
}

object TopSpeedList {
  val SCHEMA$ = new Parser().parse(
    "{\"type\":\"record\",\"name\":\"TopSpeedList\",\"namespace\":\"it.ralreria.dvs.model.avro\"," +
    "\"fields\":[" +
    "{\"name\":\"elements\",\"type\":{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"TopSpeed\",\"fields\":" +
    "[{\"name\":\"flightCode\",\"type\":\"string\"},{\"name\":\"speed\",\"type\":\"double\"}]}},\"default\":[]}]}")
}
