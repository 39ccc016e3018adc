/*
 * Holds one prescription, as selected by the PrescriptionFragment GraphQL fragment, in an
 * immutable value, with a nested Drug value for the drug sub-selection. Mapper reads a response
 * through a ResponseReader using the descriptors in $responseFields. It turns enum fields from raw
 * strings with safeValueOf and hands the drug object to Drug.Mapper. marshaller() writes the same
 * fields back through a ResponseWriter, turning enums back into rawValue() strings. The shared
 * $responseFields array ties both directions together by index, so reads and writes must keep
 * using matching positions. equals, hashCode and toString cover every field, and the last two
 * cache their results in transient volatile fields.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.CustomType;
import com.elravia.telemed.apollo.type.MedicationFrequency;
import com.elravia.telemed.apollo.type.PrescriptionStatus;
import com.elravia.telemed.apollo.type.Unit;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrescriptionFragment implements GraphqlFragment {
  /**
   * GraphQL text that the fields and $responseFields mirror one to one, so any field added here
   * also needs a descriptor, a field, a read in Mapper and a write in the marshaller.
   */
  public static final String FRAGMENT_DEFINITION = "fragment PrescriptionFragment on Prescription {\n" +
      "  __typename\n" +
      "  id\n" +
      "  drug {\n" +
      "    __typename\n" +
      "    id\n" +
      "    title\n" +
      "  }\n" +
      "  drugName\n" +
      "  dose\n" +
      "  medicationFrequency\n" +
      "  frequency\n" +
      "  frequencyUnit\n" +
      "  duration\n" +
      "  durationUnit\n" +
      "  comment\n" +
      "  status\n" +
      "}";

  /**
   * Index order is shared by Mapper.map and marshaller(). Index 1 is id and index 2 is drug, and
   * so on up to 11 for status, so reordering entries silently pairs values with the wrong
   * descriptors. The fourth argument is the optional flag: only __typename and id are declared
   * non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("id", "id", null, false, Collections.emptyList()),
    ResponseField.forObject("drug", "drug", null, true, Collections.emptyList()),
    ResponseField.forString("drugName", "drugName", null, true, Collections.emptyList()),
    ResponseField.forString("dose", "dose", null, true, Collections.emptyList()),
    ResponseField.forString("medicationFrequency", "medicationFrequency", null, true, Collections.emptyList()),
    ResponseField.forDouble("frequency", "frequency", null, true, Collections.emptyList()),
    ResponseField.forString("frequencyUnit", "frequencyUnit", null, true, Collections.emptyList()),
    ResponseField.forDouble("duration", "duration", null, true, Collections.emptyList()),
    ResponseField.forString("durationUnit", "durationUnit", null, true, Collections.emptyList()),
    ResponseField.forString("comment", "comment", null, true, Collections.emptyList()),
    ResponseField.forString("status", "status", null, true, Collections.emptyList())
  };

  final @NotNull String __typename;

  /**
   * Primitive int, so unlike the other fields it cannot be null and is compared with == in equals.
   */
  final int id;

  final @Nullable Drug drug;

  final @Nullable String drugName;

  final @Nullable String dose;

  /**
   * Stored as an enum, but carried on the wire as its raw string: Mapper converts with safeValueOf
   * and the marshaller writes rawValue().
   */
  final @Nullable MedicationFrequency medicationFrequency;

  /**
   * Boxed Double, so null means absent; equals uses Double.equals, which treats NaN as equal to
   * NaN and 0.0 as different from -0.0.
   */
  final @Nullable Double frequency;

  final @Nullable Unit frequencyUnit;

  final @Nullable Double duration;

  final @Nullable Unit durationUnit;

  final @Nullable String comment;

  final @Nullable PrescriptionStatus status;

  /**
   * Lazily built string cache; a race between threads only rebuilds the same text, because every
   * field it reads is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Needed in addition to $hashCode because a computed hash of 0 is legal and could not otherwise
   * be told apart from "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public PrescriptionFragment(@NotNull String __typename, int id, @Nullable Drug drug,
      @Nullable String drugName, @Nullable String dose,
      @Nullable MedicationFrequency medicationFrequency, @Nullable Double frequency,
      @Nullable Unit frequencyUnit, @Nullable Double duration, @Nullable Unit durationUnit,
      @Nullable String comment, @Nullable PrescriptionStatus status) {
    // __typename is the one reference field that is rejected when null; every other reference may
    // be null and is guarded wherever it is used.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.drug = drug;
    this.drugName = drugName;
    this.dose = dose;
    this.medicationFrequency = medicationFrequency;
    this.frequency = frequency;
    this.frequencyUnit = frequencyUnit;
    this.duration = duration;
    this.durationUnit = durationUnit;
    this.comment = comment;
    this.status = status;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public int id() {
    return this.id;
  }

  public @Nullable Drug drug() {
    return this.drug;
  }

  public @Nullable String drugName() {
    return this.drugName;
  }

  public @Nullable String dose() {
    return this.dose;
  }

  public @Nullable MedicationFrequency medicationFrequency() {
    return this.medicationFrequency;
  }

  public @Nullable Double frequency() {
    return this.frequency;
  }

  public @Nullable Unit frequencyUnit() {
    return this.frequencyUnit;
  }

  public @Nullable Double duration() {
    return this.duration;
  }

  public @Nullable Unit durationUnit() {
    return this.durationUnit;
  }

  public @Nullable String comment() {
    return this.comment;
  }

  public @Nullable PrescriptionStatus status() {
    return this.status;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new marshaller that reads this instance's final fields, so it can be
    // called repeatedly and always writes the same values.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], PrescriptionFragment.this.__typename);
        writer.writeInt($responseFields[1], PrescriptionFragment.this.id);
        // A null drug is written as a null object; otherwise the nested Drug supplies its own
        // marshaller for the sub-selection.
        writer.writeObject($responseFields[2], PrescriptionFragment.this.drug != null ? PrescriptionFragment.this.drug.marshaller() : null);
        writer.writeString($responseFields[3], PrescriptionFragment.this.drugName);
        writer.writeString($responseFields[4], PrescriptionFragment.this.dose);
        // Enums are written as their raw string form so the output matches what Mapper reads back
        // at the same index.
        writer.writeString($responseFields[5], PrescriptionFragment.this.medicationFrequency != null ? PrescriptionFragment.this.medicationFrequency.rawValue() : null);
        writer.writeDouble($responseFields[6], PrescriptionFragment.this.frequency);
        writer.writeString($responseFields[7], PrescriptionFragment.this.frequencyUnit != null ? PrescriptionFragment.this.frequencyUnit.rawValue() : null);
        writer.writeDouble($responseFields[8], PrescriptionFragment.this.duration);
        writer.writeString($responseFields[9], PrescriptionFragment.this.durationUnit != null ? PrescriptionFragment.this.durationUnit.rawValue() : null);
        writer.writeString($responseFields[10], PrescriptionFragment.this.comment);
        writer.writeString($responseFields[11], PrescriptionFragment.this.status != null ? PrescriptionFragment.this.status.rawValue() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "PrescriptionFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "drug=" + drug + ", "
        + "drugName=" + drugName + ", "
        + "dose=" + dose + ", "
        + "medicationFrequency=" + medicationFrequency + ", "
        + "frequency=" + frequency + ", "
        + "frequencyUnit=" + frequencyUnit + ", "
        + "duration=" + duration + ", "
        + "durationUnit=" + durationUnit + ", "
        + "comment=" + comment + ", "
        + "status=" + status
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrescriptionFragment) {
      PrescriptionFragment that = (PrescriptionFragment) o;
      // Compares every field with null-safe equality, the same set hashCode mixes, so equal
      // instances always produce equal hashes.
      return this.__typename.equals(that.__typename)
       && this.id == that.id
       && (this.drug == null ? that.drug == null : this.drug.equals(that.drug))
       && (this.drugName == null ? that.drugName == null : this.drugName.equals(that.drugName))
       && (this.dose == null ? that.dose == null : this.dose.equals(that.dose))
       && (this.medicationFrequency == null ? that.medicationFrequency == null : this.medicationFrequency.equals(that.medicationFrequency))
       && (this.frequency == null ? that.frequency == null : this.frequency.equals(that.frequency))
       && (this.frequencyUnit == null ? that.frequencyUnit == null : this.frequencyUnit.equals(that.frequencyUnit))
       && (this.duration == null ? that.duration == null : this.duration.equals(that.duration))
       && (this.durationUnit == null ? that.durationUnit == null : this.durationUnit.equals(that.durationUnit))
       && (this.comment == null ? that.comment == null : this.comment.equals(that.comment))
       && (this.status == null ? that.status == null : this.status.equals(that.status));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed at most once per instance in a single thread. Concurrent first calls
    // may each compute it, but they get the same result.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in the next field, with nulls counting as 0.
      // For example, starting from 1, the first step gives 1000003, which is then XORed with
      // __typename's hash. The int arithmetic is allowed to overflow and wrap.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // The primitive id is XORed directly, since it is already an int.
      h ^= id;
      h *= 1000003;
      h ^= (drug == null) ? 0 : drug.hashCode();
      h *= 1000003;
      h ^= (drugName == null) ? 0 : drugName.hashCode();
      h *= 1000003;
      h ^= (dose == null) ? 0 : dose.hashCode();
      h *= 1000003;
      h ^= (medicationFrequency == null) ? 0 : medicationFrequency.hashCode();
      h *= 1000003;
      h ^= (frequency == null) ? 0 : frequency.hashCode();
      h *= 1000003;
      h ^= (frequencyUnit == null) ? 0 : frequencyUnit.hashCode();
      h *= 1000003;
      h ^= (duration == null) ? 0 : duration.hashCode();
      h *= 1000003;
      h ^= (durationUnit == null) ? 0 : durationUnit.hashCode();
      h *= 1000003;
      h ^= (comment == null) ? 0 : comment.hashCode();
      h *= 1000003;
      h ^= (status == null) ? 0 : status.hashCode();
      // $hashCode is stored before the flag is set, so a thread that sees the volatile flag as
      // true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<PrescriptionFragment> {
    /**
     * A single nested mapper is reused for every drug object this Mapper reads.
     */
    final Drug.Mapper drugFieldMapper = new Drug.Mapper();

    @Override
    public PrescriptionFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final int id = reader.readInt($responseFields[1]);
      // readObject calls the reader callback only for a present drug object, and the callback
      // delegates to Drug.Mapper; the result is null when the object is absent.
      final Drug drug = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Drug>() {
        @Override
        public Drug read(ResponseReader reader) {
          return drugFieldMapper.map(reader);
        }
      });
      final String drugName = reader.readString($responseFields[3]);
      final String dose = reader.readString($responseFields[4]);
      // Enum fields are read as plain strings first and converted only when building the instance.
      final String medicationFrequency = reader.readString($responseFields[5]);
      final Double frequency = reader.readDouble($responseFields[6]);
      final String frequencyUnit = reader.readString($responseFields[7]);
      final Double duration = reader.readDouble($responseFields[8]);
      final String durationUnit = reader.readString($responseFields[9]);
      final String comment = reader.readString($responseFields[10]);
      final String status = reader.readString($responseFields[11]);
      // Each enum string is converted only when non-null, so an absent value stays null rather
      // than being passed to safeValueOf.
      return new PrescriptionFragment(__typename, id, drug, drugName, dose, medicationFrequency != null ? MedicationFrequency.safeValueOf(medicationFrequency) : null, frequency, frequencyUnit != null ? Unit.safeValueOf(frequencyUnit) : null, duration, durationUnit != null ? Unit.safeValueOf(durationUnit) : null, comment, status != null ? PrescriptionStatus.safeValueOf(status) : null);
    }
  }

  public static class Drug {
    /**
     * The drug sub-selection's descriptors, which Drug.Mapper and Drug.marshaller() index in the
     * same order. id is declared as the custom scalar CustomType.ID rather than a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Drug(@NotNull String __typename, @Nullable String id, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Drug.this.__typename);
          // The descriptor is cast because custom scalars need a CustomTypeField; index 1 must
          // stay the forCustomType entry or this cast fails.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Drug.this.id);
          writer.writeString($responseFields[2], Drug.this.title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Drug{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Drug) {
        Drug that = (Drug) o;
        // Compares all three fields null-safely, matching the fields that Drug.hashCode combines.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.title == null ? that.title == null : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003 and XOR scheme as the outer hashCode, over __typename,
      // id and title in that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Drug> {
      @Override
      public Drug map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type value is cast to String, so the adapter used for CustomType.ID must
        // yield a String here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Drug(__typename, id, title);
      }
    }
  }
}
