/*
 * Holds one appointment group read from a GraphQL response: a type name, two optional ids and a
 * required list of appointments, each wrapping an AppointmentGroupPartialFragment. Reading runs
 * down the nested Mapper classes: the outer Mapper reads the scalar fields and gives each list
 * item to Appointment.Mapper. That mapper reads the item's type name and passes the same reader to
 * Fragments.Mapper, which builds the partial fragment. Writing mirrors this through marshaller(),
 * where each level writes its own fields and then delegates to the nested marshaller. All data
 * fields are final, and toString and hashCode are cached lazily in transient fields.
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
import java.util.List;

public class AppointmentGroupFragment implements GraphqlFragment {
  /**
   * Query text for this fragment. Its selections match $responseFields below, and the appointments
   * selection spreads AppointmentGroupPartialFragment, which Appointment.Fragments.Mapper reads
   * from each list item.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AppointmentGroupFragment on AppointmentGroup {\n"
      + "  __typename\n"
      + "  groupId\n"
      + "  currentAppointmentId\n"
      + "  appointments {\n"
      + "    __typename\n"
      + "    ...AppointmentGroupPartialFragment\n"
      + "  }\n"
      + "}";

  /**
   * Descriptors by position: 0 type name, 1 group id, 2 current appointment id, 3 appointments.
   * The boolean marks whether a field may be null, so only the two ids are optional. The mapper
   * and the marshaller refer to these by index, so reordering the array means changing both.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("groupId", "groupId", null, true, Collections.emptyList()),
      ResponseField.forString("currentAppointmentId", "currentAppointmentId", null, true, Collections.emptyList()),
      ResponseField.forList("appointments", "appointments", null, false, Collections.emptyList())
  };

  final String __typename;

  final String groupId;

  final String currentAppointmentId;

  final List<Appointment> appointments;

  /**
   * Built on the first toString call and reused afterwards; transient keeps it out of serialized
   * state.
   */
  private transient volatile String $toString;

  /**
   * Meaningful only once $hashCodeMemoized is true, because a computed hash may itself be zero.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Rejects a null __typename or appointments but accepts null ids, matching the nullability in
   * $responseFields. equals and hashCode rely on this split to skip null checks on the required
   * fields. The list is stored as passed in.
   */
  public AppointmentGroupFragment(String __typename, String groupId,
      String currentAppointmentId, List<Appointment> appointments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.groupId = groupId;
    this.currentAppointmentId = currentAppointmentId;
    this.appointments = Utils.checkNotNull(appointments, "appointments == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String groupId() {
    return this.groupId;
  }

  public String currentAppointmentId() {
    return this.currentAppointmentId;
  }

  public List<Appointment> appointments() {
    return this.appointments;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], groupId);
        writer.writeString($responseFields[2], currentAppointmentId);
        // The list is written item by item, and each Appointment supplies a marshaller that writes
        // its type name and then its spread partial fragment.
        writer.writeList($responseFields[3], appointments, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Appointment $item : (List<Appointment>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built from all four fields on the first call; later calls return the same string.
    if ($toString == null) {
      $toString = "AppointmentGroupFragment{"
        + "__typename=" + __typename + ", "
        + "groupId=" + groupId + ", "
        + "currentAppointmentId=" + currentAppointmentId + ", "
        + "appointments=" + appointments
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppointmentGroupFragment) {
      AppointmentGroupFragment that = (AppointmentGroupFragment) o;
      // Required fields are compared directly, since the constructor guarantees they are non-null.
      // The optional ids use a null-aware test, so two nulls count as equal. The list comparison
      // relies on each Appointment's own equals.
      return this.__typename.equals(that.__typename)
       && ((this.groupId == null) ? (that.groupId == null) : this.groupId.equals(that.groupId))
       && ((this.currentAppointmentId == null) ? (that.currentAppointmentId == null) : this.currentAppointmentId.equals(that.currentAppointmentId))
       && this.appointments.equals(that.appointments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once: starting from 1, each field multiplies the running value by 1000003 and then
    // XORs in that field's hash, with a null id adding 0. The first step gives 1000003 XOR the
    // type name's hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (groupId == null) ? 0 : groupId.hashCode();
      h *= 1000003;
      h ^= (currentAppointmentId == null) ? 0 : currentAppointmentId.hashCode();
      h *= 1000003;
      h ^= appointments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<AppointmentGroupFragment> {
    /**
     * A single Appointment.Mapper is created per outer Mapper and reused for every list element.
     */
    final AppointmentGroupFragment.Appointment.Mapper appointmentFieldMapper = new AppointmentGroupFragment.Appointment.Mapper();

    @Override
    public AppointmentGroupFragment map(ResponseReader reader) {
      // Fields are read in descriptor order. The optional ids may come back null, while a null
      // type name or list would be rejected by the constructor.
      final String __typename = reader.readString($responseFields[0]);
      final String groupId = reader.readString($responseFields[1]);
      final String currentAppointmentId = reader.readString($responseFields[2]);
      // Each list element is read as an object and mapped by appointmentFieldMapper, giving one
      // Appointment per response element.
      final List<Appointment> appointments = reader.readList($responseFields[3], new ResponseReader.ListReader<Appointment>() {
        @Override
        public Appointment read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Appointment>() {
            @Override
            public Appointment read(ResponseReader reader) {
              return appointmentFieldMapper.map(reader);
            }
          });
        }
      });
      return new AppointmentGroupFragment(__typename, groupId, currentAppointmentId, appointments);
    }
  }

  /**
   * One element of the appointments list: its type name plus the Fragments holder that carries the
   * spread AppointmentGroupPartialFragment.
   */
  public static class Appointment {
    /**
     * The mapper and the marshaller use only index 0, to read and write the element's type name.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final AppointmentGroupFragment.Appointment.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Appointment(String __typename,
        AppointmentGroupFragment.Appointment.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public AppointmentGroupFragment.Appointment.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name first, then lets the fragments marshaller write into the same writer,
     * so the partial fragment's fields go into this element's output.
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
        $toString = "Appointment{"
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
      if (o instanceof AppointmentGroupFragment.Appointment) {
        AppointmentGroupFragment.Appointment that = (AppointmentGroupFragment.Appointment) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as the outer class, over the type name and the
      // fragments holder.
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

    public static final class Mapper implements ResponseFieldMapper<AppointmentGroupFragment.Appointment> {
      final AppointmentGroupFragment.Appointment.Fragments.Mapper fragmentsFieldMapper = new AppointmentGroupFragment.Appointment.Fragments.Mapper();

      @Override
      public AppointmentGroupFragment.Appointment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed to the fragments mapper, so the spread fragment is read from
        // this element's own fields after the type name.
        final AppointmentGroupFragment.Appointment.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AppointmentGroupFragment.Appointment(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spread into each appointment element; the constructor rejects a null
     * partial fragment.
     */
    public static class Fragments {
      final AppointmentGroupPartialFragment appointmentGroupPartialFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AppointmentGroupPartialFragment appointmentGroupPartialFragment) {
        this.appointmentGroupPartialFragment = Utils.checkNotNull(appointmentGroupPartialFragment, "appointmentGroupPartialFragment == null");
      }

      public AppointmentGroupPartialFragment appointmentGroupPartialFragment() {
        return this.appointmentGroupPartialFragment;
      }

      /**
       * Passes the partial fragment's marshaller to writeFragment instead of writing a named
       * field, because a spread has no key of its own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $appointmentGroupPartialFragmentMarshaller = appointmentGroupPartialFragment.marshaller();
            writer.writeFragment($appointmentGroupPartialFragmentMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "appointmentGroupPartialFragment=" + appointmentGroupPartialFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AppointmentGroupFragment.Appointment.Fragments) {
          AppointmentGroupFragment.Appointment.Fragments that = (AppointmentGroupFragment.Appointment.Fragments) o;
          return this.appointmentGroupPartialFragment.equals(that.appointmentGroupPartialFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field hash: 1 times 1000003 XOR the fragment's hash, so a fragment hash of 0
        // gives 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= appointmentGroupPartialFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<AppointmentGroupFragment.Appointment.Fragments> {
        /**
         * Fragment descriptor keyed on __typename, which readFragment uses to read the partial
         * fragment from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final AppointmentGroupPartialFragment.Mapper appointmentGroupPartialFragmentFieldMapper = new AppointmentGroupPartialFragment.Mapper();

        @Override
        public AppointmentGroupFragment.Appointment.Fragments map(ResponseReader reader) {
          // The ObjectReader delegates to a partial-fragment Mapper created once per
          // Fragments.Mapper and reused for every element.
          final AppointmentGroupPartialFragment appointmentGroupPartialFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentGroupPartialFragment>() {
            @Override
            public AppointmentGroupPartialFragment read(ResponseReader reader) {
              return appointmentGroupPartialFragmentFieldMapper.map(reader);
            }
          });
          return new AppointmentGroupFragment.Appointment.Fragments(appointmentGroupPartialFragment);
        }
      }
    }
  }
}
