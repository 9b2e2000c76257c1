/*
 * An Avro specific record holding monitoring counts and timestamps for one flight-request
 * computation, read and written by field index. `get` and `put` convert between the case-class
 * fields and the Avro forms: `Instant`s become epoch-millisecond `Long`s, and `None` becomes null.
 * Field indices 0 to 7 must stay in the same order as the fields in `SCHEMA$`.
 */
package it.ralreria.dvs.model.avro.monitoring

import java.time.Instant

import org.apache.avro.specific.SpecificRecordBase
import org.apache.avro.{AvroRuntimeException, Schema}

/**
 * The fields are vars so that `put` can fill in an instance after it has been built.
 */
case class FlightRequestComputationStatus(var messageReceivedOn: Instant,
                                          var minUpdated: Option[Instant],
                                          var maxUpdated: Option[Instant],
                                          var averageUpdated: Option[Instant],
                                          var numErrors: Int,
                                          var numValid: Int,
                                          var numInvalid: Int,
                                          var total: Int) extends SpecificRecordBase {

  /**
   * Avro's specific reader builds records through this no-arg constructor, then overwrites each
   * field with `put`.
   */
  def this() = this(Instant.now, None, None, None, 0, 0, 0, 0)

  /**
   * Timestamps come back as boxed epoch millis, so `Instant.ofEpochSecond(1)` gives 1000L. An
   * empty Option gives null, which fits the null branch of the schema union.
   */
  def get(field: Int): AnyRef =
    field match {
      case 0 => messageReceivedOn.toEpochMilli.asInstanceOf[AnyRef]
      case 1 => minUpdated.map(_.toEpochMilli.asInstanceOf[AnyRef]).orNull
      case 2 => maxUpdated.map(_.toEpochMilli.asInstanceOf[AnyRef]).orNull
      case 3 => averageUpdated.map(_.toEpochMilli.asInstanceOf[AnyRef]).orNull
      case 4 => numErrors.asInstanceOf[AnyRef]
      case 5 => numValid.asInstanceOf[AnyRef]
      case 6 => numInvalid.asInstanceOf[AnyRef]
      case 7 => total.asInstanceOf[AnyRef]
      case _ => new AvroRuntimeException("Bad index")
    }

  def put(field: Int, value: Any): Unit = {
    field match {
      // A non-Long value here, including null, fails with a MatchError. For fields 1 to 3, null is
      // checked first and maps to None.
      case 0 => messageReceivedOn = value match { case millis: Long => Instant.ofEpochMilli(millis) }
      case 1 => minUpdated = if (value == null) None else value match { case millis: Long => Some(Instant.ofEpochMilli(millis)) }
      case 2 => maxUpdated = if (value == null) None else value match { case millis: Long => Some(Instant.ofEpochMilli(millis)) }
      case 3 => averageUpdated = if (value == null) None else value match { case millis: Long => Some(Instant.ofEpochMilli(millis)) }
      // Casting null with asInstanceOf[Int] yields 0, so a null count is stored as zero.
      case 4 => numErrors = value.asInstanceOf[Int]
      case 5 => numValid = value.asInstanceOf[Int]
      case 6 => numInvalid = value.asInstanceOf[Int]
      case 7 => total = value.asInstanceOf[Int]
      case _ => new AvroRuntimeException("Bad index")
    }
    ()
  }

  def getSchema: Schema = FlightRequestComputationStatus.SCHEMA$
}

object FlightRequestComputationStatus {
  /**
   * The schema is parsed once per JVM and shared by every instance through `getSchema`.
   */
  val SCHEMA$ : Schema = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"FlightRequestComputationStatus\",\"namespace\":\"it.ralreria.dvs.model.avro.monitoring\",\"fields\":[{\"name\":\"messageReceivedOn\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}},{\"name\":\"minUpdated\",\"type\":[\"null\",{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}]},{\"name\":\"maxUpdated\",\"type\":[\"null\",{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}]},{\"name\":\"averageUpdated\",\"type\":[\"null\",{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"}]},{\"name\":\"numErrors\",\"type\":\"int\"},{\"name\":\"numValid\",\"type\":\"int\"},{\"name\":\"numInvalid\",\"type\":\"int\"},{\"name\":\"total\",\"type\":\"int\"}]}")
}
