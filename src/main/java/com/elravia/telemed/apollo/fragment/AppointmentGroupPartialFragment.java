/*
 * Holds one appointment entry within a group: its id, a required subject, an optional status, an
 * optional version and an optional position in the group. Mapper reads the fields in descriptor
 * order. It builds the subject through Subject.Mapper, which reads the subject's type name and
 * passes the same reader to Subject.Fragments.Mapper to obtain a SubjectFragment. marshaller()
 * writes the same fields back in the same order, and the subject is written as a nested object.
 * All data fields are final, and toString and hashCode are cached lazily.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.AppointmentStatus;

import java.util.Collections;

public class AppointmentGroupPartialFragment implements GraphqlFragment {
  /**
   * Query text for this fragment. Its six selections match $responseFields, and the subject
   * selection spreads SubjectFragment, which is read by Subject.Fragments.Mapper.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AppointmentGroupPartialFragment on AppointmentGroupPartial {\n"
      + "  __typename\n"
      + "  appointmentId\n"
      + "  subject {\n"
      + "    __typename\n"
      + "    ...SubjectFragment\n"
      + "  }\n"
      + "  status\n"
      + "  version\n"
      + "  groupPosition\n"
      + "}";

  /**
   * Descriptors by position: 0 type name, 1 appointment id, 2 subject object, 3 status as a
   * string, 4 version as a double, 5 group position as an int. Only the last three are optional.
   * Both mapper and marshaller use these indexes, so the order must stay in step with them.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("appointmentId", "appointmentId", null, false, Collections.emptyList()),
      ResponseField.forObject("subject", "subject", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.emptyList()),
      ResponseField.forDouble("version", "version", null, true, Collections.emptyList()),
      ResponseField.forInt("groupPosition", "groupPosition", null, true, Collections.emptyList())
  };

  final String __typename;

  final String appointmentId;

  final Subject subject;

  /**
   * Kept as the enum type, while on the wire it is a string: the mapper converts from the string
   * and the marshaller writes the enum's raw value.
   */
  final AppointmentStatus status;

  final Double version;

  final Integer groupPosition;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Rejects a null type name, appointment id or subject; status, version and groupPosition may be
   * null. equals and hashCode depend on this to skip null checks on the required fields.
   */
  public AppointmentGroupPartialFragment(String __typename,
      String appointmentId, Subject subject, AppointmentStatus status,
      Double version, Integer groupPosition) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.appointmentId = Utils.checkNotNull(appointmentId, "appointmentId == null");
    this.subject = Utils.checkNotNull(subject, "subject == null");
    this.status = status;
    this.version = version;
    this.groupPosition = groupPosition;
  }

  public String __typename() {
    return this.__typename;
  }

  public String appointmentId() {
    return this.appointmentId;
  }

  public Subject subject() {
    return this.subject;
  }

  public AppointmentStatus status() {
    return this.status;
  }

  public Double version() {
    return this.version;
  }

  public Integer groupPosition() {
    return this.groupPosition;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], appointmentId);
        // The subject is written as a nested object through its own marshaller, which writes its
        // type name and then the spread SubjectFragment.
        writer.writeObject($responseFields[2], subject.marshaller());
        // A null status is written as null; otherwise its raw value is written, so the mapper's
        // conversion from string can read it back.
        writer.writeString($responseFields[3], status != null ? status.rawValue() : null);
        writer.writeDouble($responseFields[4], version);
        writer.writeInt($responseFields[5], groupPosition);
      }
    };
  }

  @Override
  public String toString() {
    // Built from all six fields on the first call and reused afterwards.
    if ($toString == null) {
      $toString = "AppointmentGroupPartialFragment{"
        + "__typename=" + __typename + ", "
        + "appointmentId=" + appointmentId + ", "
        + "subject=" + subject + ", "
        + "status=" + status + ", "
        + "version=" + version + ", "
        + "groupPosition=" + groupPosition
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppointmentGroupPartialFragment) {
      AppointmentGroupPartialFragment that = (AppointmentGroupPartialFragment) o;
      // Required fields are compared directly, and the three optional ones use a null-aware test
      // so two nulls match. version compares as a Double object, not with ==.
      return this.__typename.equals(that.__typename)
       && this.appointmentId.equals(that.appointmentId)
       && this.subject.equals(that.subject)
       && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
       && ((this.version == null) ? (that.version == null) : this.version.equals(that.version))
       && ((this.groupPosition == null) ? (that.groupPosition == null) : this.groupPosition.equals(that.groupPosition));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Six rounds of multiplying by 1000003 and XORing in a field's hash, with each null optional
    // field adding 0. The result is stored once and returned on every later call.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= appointmentId.hashCode();
      h *= 1000003;
      h ^= subject.hashCode();
      h *= 1000003;
      h ^= (status == null) ? 0 : status.hashCode();
      h *= 1000003;
      h ^= (version == null) ? 0 : version.hashCode();
      h *= 1000003;
      h ^= (groupPosition == null) ? 0 : groupPosition.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AppointmentGroupPartialFragment> {
    /**
     * Created once per Mapper and reused for every subject read.
     */
    final AppointmentGroupPartialFragment.Subject.Mapper subjectFieldMapper = new AppointmentGroupPartialFragment.Subject.Mapper();

    @Override
    public AppointmentGroupPartialFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String appointmentId = reader.readString($responseFields[1]);
      // The subject is read as a nested object and built by subjectFieldMapper; a null here would
      // be rejected by the constructor.
      final Subject subject = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Subject>() {
        @Override
        public Subject read(ResponseReader reader) {
          return subjectFieldMapper.map(reader);
        }
      });
      // Status arrives as a string and is converted to the enum only when present; a missing
      // status stays null instead of being passed to safeValueOf.
      final String statusValue = reader.readString($responseFields[3]);
      final AppointmentStatus status = statusValue != null ? AppointmentStatus.safeValueOf(statusValue) : null;
      // Boxed types let an absent version or position stay null rather than default to zero.
      final Double version = reader.readDouble($responseFields[4]);
      final Integer groupPosition = reader.readInt($responseFields[5]);
      return new AppointmentGroupPartialFragment(__typename, appointmentId, subject, status, version, groupPosition);
    }
  }

  /**
   * The subject object nested in the fragment: its type name plus the holder for the spread
   * SubjectFragment.
   */
  public static class Subject {
    /**
     * The mapper and the marshaller use only index 0, to handle the subject's type name.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final AppointmentGroupPartialFragment.Subject.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Subject(String __typename,
        AppointmentGroupPartialFragment.Subject.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public AppointmentGroupPartialFragment.Subject.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then lets the fragments marshaller write SubjectFragment's fields into
     * the same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fragmentsMarshaller = fragments.marshaller();
          $fragmentsMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subject{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppointmentGroupPartialFragment.Subject) {
        AppointmentGroupPartialFragment.Subject that = (AppointmentGroupPartialFragment.Subject) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme over the type name and the fragments holder.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AppointmentGroupPartialFragment.Subject> {
      final AppointmentGroupPartialFragment.Subject.Fragments.Mapper fragmentsFieldMapper = new AppointmentGroupPartialFragment.Subject.Fragments.Mapper();

      @Override
      public AppointmentGroupPartialFragment.Subject map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so SubjectFragment is read from the subject object's own
        // fields.
        final AppointmentGroupPartialFragment.Subject.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AppointmentGroupPartialFragment.Subject(__typename, fragments);
      }
    }

    /**
     * Holds the SubjectFragment spread into the subject; the constructor rejects null.
     */
    public static class Fragments {
      final SubjectFragment subjectFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SubjectFragment subjectFragment) {
        this.subjectFragment = Utils.checkNotNull(subjectFragment, "subjectFragment == null");
      }

      public SubjectFragment subjectFragment() {
        return this.subjectFragment;
      }

      /**
       * The spread is written through writeFragment, not as a named field, because it has no key
       * of its own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $subjectFragmentMarshaller = subjectFragment.marshaller();
            writer.writeFragment($subjectFragmentMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "subjectFragment=" + subjectFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AppointmentGroupPartialFragment.Subject.Fragments) {
          AppointmentGroupPartialFragment.Subject.Fragments that = (AppointmentGroupPartialFragment.Subject.Fragments) o;
          return this.subjectFragment.equals(that.subjectFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field hash: 1000003 XOR the SubjectFragment's hash, for example 1000003 when that
        // hash is 0.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= subjectFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<AppointmentGroupPartialFragment.Subject.Fragments> {
        /**
         * Fragment descriptor keyed on __typename, which readFragment uses to read SubjectFragment
         * from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final SubjectFragment.Mapper subjectFragmentFieldMapper = new SubjectFragment.Mapper();

        @Override
        public AppointmentGroupPartialFragment.Subject.Fragments map(ResponseReader reader) {
          // The ObjectReader delegates to a SubjectFragment.Mapper created once per
          // Fragments.Mapper and reused.
          final SubjectFragment subjectFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SubjectFragment>() {
            @Override
            public SubjectFragment read(ResponseReader reader) {
              return subjectFragmentFieldMapper.map(reader);
            }
          });
          return new AppointmentGroupPartialFragment.Subject.Fragments(subjectFragment);
        }
      }
    }
  }
}
