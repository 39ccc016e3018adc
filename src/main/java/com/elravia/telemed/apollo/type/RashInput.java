/*
 * Immutable GraphQL input describing a patient rash through five optional text fields. Each field
 * is held as an Apollo Input, so "not provided" differs from "provided as null". The Builder
 * starts every field absent. Plain setters mark a field defined, even with null, while the *Input
 * setters take a ready-made Input, and build() passes all five to the constructor without checks.
 * marshaller() writes only defined fields, so a RashInput built with no setters serializes to an
 * empty object. hashCode and equals cover all five Inputs, so whether a field is absent counts
 * toward equality.
 */
package com.elravia.telemed.apollo.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Patient rash input.
 */
public final class RashInput implements InputType {
  /**
   * Never null when built through Builder, because the defaults are Input.absent() and the *Input
   * setters reject null.
   */
  private final Input<String> affectedBodyArea;

  private final Input<String> mainAffectedAreas;

  private final Input<String> mainPrimaryLesions;

  private final Input<String> secondaryLesions;

  private final Input<String> notes;

  /**
   * Memoized result of hashCode(), valid once $hashCodeMemoized is set. The fields are final, so
   * the value never needs recomputing.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  RashInput(Input<String> affectedBodyArea, Input<String> mainAffectedAreas,
      Input<String> mainPrimaryLesions, Input<String> secondaryLesions, Input<String> notes) {
    this.affectedBodyArea = affectedBodyArea;
    this.mainAffectedAreas = mainAffectedAreas;
    this.mainPrimaryLesions = mainPrimaryLesions;
    this.secondaryLesions = secondaryLesions;
    this.notes = notes;
  }

  /**
   * Returns null both when the field was absent and when it was explicitly set to null.
   */
  public String affectedBodyArea() {
    return this.affectedBodyArea.value;
  }

  public String mainAffectedAreas() {
    return this.mainAffectedAreas.value;
  }

  public String mainPrimaryLesions() {
    return this.mainPrimaryLesions.value;
  }

  public String secondaryLesions() {
    return this.secondaryLesions.value;
  }

  public String notes() {
    return this.notes.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is checked on its own, so setting only notes("itchy") writes just the notes
        // key.
        if (affectedBodyArea.defined) {
          writer.writeString("affectedBodyArea", affectedBodyArea.value);
        }
        if (mainAffectedAreas.defined) {
          writer.writeString("mainAffectedAreas", mainAffectedAreas.value);
        }
        if (mainPrimaryLesions.defined) {
          writer.writeString("mainPrimaryLesions", mainPrimaryLesions.value);
        }
        if (secondaryLesions.defined) {
          writer.writeString("secondaryLesions", secondaryLesions.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Five rounds, each multiplying by 1000003 and then XORing one field's hash, in declaration
    // order. Reordering these steps changes the numeric result but not which objects are equal.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= affectedBodyArea.hashCode();
      h *= 1000003;
      h ^= mainAffectedAreas.hashCode();
      h *= 1000003;
      h ^= mainPrimaryLesions.hashCode();
      h *= 1000003;
      h ^= secondaryLesions.hashCode();
      h *= 1000003;
      h ^= notes.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The class is final, so instanceof here acts as an exact class check. A null argument fails
    // it and returns false.
    if (o instanceof RashInput) {
      RashInput that = (RashInput) o;
      return this.affectedBodyArea.equals(that.affectedBodyArea)
       && this.mainAffectedAreas.equals(that.mainAffectedAreas)
       && this.mainPrimaryLesions.equals(that.mainPrimaryLesions)
       && this.secondaryLesions.equals(that.secondaryLesions)
       && this.notes.equals(that.notes);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> affectedBodyArea = Input.absent();

    private Input<String> mainAffectedAreas = Input.absent();

    private Input<String> mainPrimaryLesions = Input.absent();

    private Input<String> secondaryLesions = Input.absent();

    private Input<String> notes = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for null, so marshal writes an explicit null
     * for it.
     */
    public Builder affectedBodyArea(String affectedBodyArea) {
      this.affectedBodyArea = Input.fromNullable(affectedBodyArea);
      return this;
    }

    public Builder mainAffectedAreas(String mainAffectedAreas) {
      this.mainAffectedAreas = Input.fromNullable(mainAffectedAreas);
      return this;
    }

    public Builder mainPrimaryLesions(String mainPrimaryLesions) {
      this.mainPrimaryLesions = Input.fromNullable(mainPrimaryLesions);
      return this;
    }

    public Builder secondaryLesions(String secondaryLesions) {
      this.secondaryLesions = Input.fromNullable(secondaryLesions);
      return this;
    }

    public Builder notes(String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    /**
     * Lets a caller pass Input.absent() to clear an earlier setter call. A null reference throws
     * NullPointerException.
     */
    public Builder affectedBodyAreaInput(Input<String> affectedBodyArea) {
      this.affectedBodyArea = Utils.checkNotNull(affectedBodyArea, "affectedBodyArea == null");
      return this;
    }

    public Builder mainAffectedAreasInput(Input<String> mainAffectedAreas) {
      this.mainAffectedAreas = Utils.checkNotNull(mainAffectedAreas, "mainAffectedAreas == null");
      return this;
    }

    public Builder mainPrimaryLesionsInput(Input<String> mainPrimaryLesions) {
      this.mainPrimaryLesions = Utils.checkNotNull(mainPrimaryLesions, "mainPrimaryLesions == null");
      return this;
    }

    public Builder secondaryLesionsInput(Input<String> secondaryLesions) {
      this.secondaryLesions = Utils.checkNotNull(secondaryLesions, "secondaryLesions == null");
      return this;
    }

    public Builder notesInput(Input<String> notes) {
      this.notes = Utils.checkNotNull(notes, "notes == null");
      return this;
    }

    /**
     * No field is required, so build() performs no checks and always returns an instance.
     */
    public RashInput build() {
      return new RashInput(affectedBodyArea, mainAffectedAreas, mainPrimaryLesions, secondaryLesions, notes);
    }
  }
}
