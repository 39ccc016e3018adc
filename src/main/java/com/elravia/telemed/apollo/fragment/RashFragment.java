/*
 * Holds one rash record, as selected by the RashFragment GraphQL fragment, in an immutable value
 * of nullable strings plus a required __typename. Mapper builds an instance by reading each field
 * from a ResponseReader through the descriptors in $responseFields. marshaller() writes the same
 * fields back through a ResponseWriter at matching indices. equals, hashCode and toString cover
 * all six fields, and hashCode and toString cache their results in transient volatile fields.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RashFragment implements GraphqlFragment {
  /**
   * Each field named here has a matching descriptor, field, read and write, so they must all
   * change together.
   */
  public static final String FRAGMENT_DEFINITION = "fragment RashFragment on Rash {\n" +
      "  __typename\n" +
      "  affectedBodyArea\n" +
      "  mainAffectedAreas\n" +
      "  mainPrimaryLesions\n" +
      "  secondaryLesions\n" +
      "  notes\n" +
      "}";

  /**
   * Every descriptor is a plain string, and all except __typename are marked optional. Index order
   * is shared by Mapper.map and marshaller().
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("affectedBodyArea", "affectedBodyArea", null, true, Collections.emptyList()),
    ResponseField.forString("mainAffectedAreas", "mainAffectedAreas", null, true, Collections.emptyList()),
    ResponseField.forString("mainPrimaryLesions", "mainPrimaryLesions", null, true, Collections.emptyList()),
    ResponseField.forString("secondaryLesions", "secondaryLesions", null, true, Collections.emptyList()),
    ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
  };

  final @NotNull String __typename;

  final @Nullable String affectedBodyArea;

  final @Nullable String mainAffectedAreas;

  final @Nullable String mainPrimaryLesions;

  final @Nullable String secondaryLesions;

  final @Nullable String notes;

  /**
   * Lazily built text cache; a race between threads only rebuilds identical text, because the
   * fields it reads are final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separate flag so that a legitimately computed hash of 0 is still cached rather than
   * recomputed.
   */
  private transient volatile boolean $hashCodeMemoized;

  public RashFragment(@NotNull String __typename, @Nullable String affectedBodyArea,
      @Nullable String mainAffectedAreas, @Nullable String mainPrimaryLesions,
      @Nullable String secondaryLesions, @Nullable String notes) {
    // A null __typename fails here; every other argument is stored as given, null included.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.affectedBodyArea = affectedBodyArea;
    this.mainAffectedAreas = mainAffectedAreas;
    this.mainPrimaryLesions = mainPrimaryLesions;
    this.secondaryLesions = secondaryLesions;
    this.notes = notes;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String affectedBodyArea() {
    return this.affectedBodyArea;
  }

  public @Nullable String mainAffectedAreas() {
    return this.mainAffectedAreas;
  }

  public @Nullable String mainPrimaryLesions() {
    return this.mainPrimaryLesions;
  }

  public @Nullable String secondaryLesions() {
    return this.secondaryLesions;
  }

  public @Nullable String notes() {
    return this.notes;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes the six fields at indices 0 to 5 in declaration order, passing nulls through
    // unchanged.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], RashFragment.this.__typename);
        writer.writeString($responseFields[1], RashFragment.this.affectedBodyArea);
        writer.writeString($responseFields[2], RashFragment.this.mainAffectedAreas);
        writer.writeString($responseFields[3], RashFragment.this.mainPrimaryLesions);
        writer.writeString($responseFields[4], RashFragment.this.secondaryLesions);
        writer.writeString($responseFields[5], RashFragment.this.notes);
      }
    };
  }

  @Override
  public String toString() {
    // Concatenation prints null fields as the text "null", so a missing value and the literal
    // string "null" render the same.
    if ($toString == null) {
      $toString = "RashFragment{"
        + "__typename=" + __typename + ", "
        + "affectedBodyArea=" + affectedBodyArea + ", "
        + "mainAffectedAreas=" + mainAffectedAreas + ", "
        + "mainPrimaryLesions=" + mainPrimaryLesions + ", "
        + "secondaryLesions=" + secondaryLesions + ", "
        + "notes=" + notes
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RashFragment) {
      RashFragment that = (RashFragment) o;
      // Null-safe comparison of all six fields; this must stay in step with the fields that
      // hashCode mixes.
      return this.__typename.equals(that.__typename)
       && (this.affectedBodyArea == null ? that.affectedBodyArea == null : this.affectedBodyArea.equals(that.affectedBodyArea))
       && (this.mainAffectedAreas == null ? that.mainAffectedAreas == null : this.mainAffectedAreas.equals(that.mainAffectedAreas))
       && (this.mainPrimaryLesions == null ? that.mainPrimaryLesions == null : this.mainPrimaryLesions.equals(that.mainPrimaryLesions))
       && (this.secondaryLesions == null ? that.secondaryLesions == null : this.secondaryLesions.equals(that.secondaryLesions))
       && (this.notes == null ? that.notes == null : this.notes.equals(that.notes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs the field's hash (0 for
    // null), with int overflow simply wrapping.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (affectedBodyArea == null) ? 0 : affectedBodyArea.hashCode();
      h *= 1000003;
      h ^= (mainAffectedAreas == null) ? 0 : mainAffectedAreas.hashCode();
      h *= 1000003;
      h ^= (mainPrimaryLesions == null) ? 0 : mainPrimaryLesions.hashCode();
      h *= 1000003;
      h ^= (secondaryLesions == null) ? 0 : secondaryLesions.hashCode();
      h *= 1000003;
      h ^= (notes == null) ? 0 : notes.hashCode();
      $hashCode = h;
      // Set after $hashCode is written, so any thread that reads the volatile flag as true also
      // reads the finished hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<RashFragment> {
    @Override
    public RashFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The arguments are evaluated left to right, so the reads happen in index order 1 to 5,
      // matching the constructor's parameter order.
      return new RashFragment(__typename, reader.readString($responseFields[1]), reader.readString($responseFields[2]), reader.readString($responseFields[3]), reader.readString($responseFields[4]), reader.readString($responseFields[5]));
    }
  }
}
