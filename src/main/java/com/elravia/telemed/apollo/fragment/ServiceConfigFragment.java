/*
 * Immutable value holding one GraphQL service-configuration fragment from Apollo: 22 fields, where
 * only __typename must be present and every other field may be null. Mapper builds an instance by
 * reading a ResponseReader, and marshaller() writes the same fields back to a ResponseWriter. Both
 * walk the shared $responseFields array by index, so the array order, the reads in Mapper and the
 * writes in the marshaller must stay aligned. Three enum-typed fields travel as raw strings and
 * are converted on the way in and out. toString and hashCode are computed once and cached in
 * volatile fields, which is sound because every data field is final.
 */
package com.elravia.telemed.apollo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.type.ProviderSelectionType;
import com.elravia.telemed.apollo.type.QueueEnforcementType;
import com.elravia.telemed.apollo.type.QueueType;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ServiceConfigFragment implements GraphqlFragment {
  /**
   * Field descriptors shared by Mapper and marshaller(), which use index positions rather than
   * names: index 0 is __typename, 4 is providerSelectionType, 17 is queueEnforcementType and 18 is
   * queueType. The fourth argument marks the field optional: false only for __typename, true for
   * the other 21. The three enum fields are declared with forString because they are exchanged as
   * their raw string values. Inserting or reordering an entry shifts every later index, so the
   * reads in Mapper and the writes in the marshaller must be updated in the same step.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("summaryEnabled", "summaryEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("summaryRequired", "summaryRequired", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("prescriptionsEnabled", "prescriptionsEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("providerSelectionType", "providerSelectionType", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("fixedAppointmentTimeslot", "fixedAppointmentTimeslot", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("appointmentTimeSlot", "appointmentTimeSlot", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("conversationDuration", "conversationDuration", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("subjectsEnabled", "subjectsEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("subjectsRequired", "subjectsRequired", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("subjectsRequireIdentifiedUsers", "subjectsRequireIdentifiedUsers", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("videoRecordingEnabled", "videoRecordingEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("audioRecordingEnabled", "audioRecordingEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("fileUploadsEnabled", "fileUploadsEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("selfServiceEnabled", "selfServiceEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("customerAvailabilityEnabled", "customerAvailabilityEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("providerAvailabilityEnabled", "providerAvailabilityEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("queueEnforcementType", "queueEnforcementType", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("queueType", "queueType", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("forceCloseAppointmentEnabled", "forceCloseAppointmentEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("conversationTypeSelectionEnabled", "conversationTypeSelectionEnabled", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("multiParticipantCallEnabled", "multiParticipantCallEnabled", null, true, Collections.<ResponseField.Condition>emptyList())};

  /**
   * GraphQL text of the fragment, selecting the same 22 fields in the same order as
   * $responseFields. A field added here also needs a descriptor, a field, a constructor parameter,
   * a read and a write, or it is fetched but never stored.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ServiceConfigFragment on ServiceConfig {\n"
      + "  __typename\n"
      + "  summaryEnabled\n"
      + "  summaryRequired\n"
      + "  prescriptionsEnabled\n"
      + "  providerSelectionType\n"
      + "  fixedAppointmentTimeslot\n"
      + "  appointmentTimeSlot\n"
      + "  conversationDuration\n"
      + "  subjectsEnabled\n"
      + "  subjectsRequired\n"
      + "  subjectsRequireIdentifiedUsers\n"
      + "  videoRecordingEnabled\n"
      + "  audioRecordingEnabled\n"
      + "  fileUploadsEnabled\n"
      + "  selfServiceEnabled\n"
      + "  customerAvailabilityEnabled\n"
      + "  providerAvailabilityEnabled\n"
      + "  queueEnforcementType\n"
      + "  queueType\n"
      + "  forceCloseAppointmentEnabled\n"
      + "  conversationTypeSelectionEnabled\n"
      + "  multiParticipantCallEnabled\n"
      + "}";

  /**
   * The only field guaranteed non-null, because the constructor checks it; equals and hashCode
   * rely on this and call its methods without a null check.
   */
  final @NotNull String __typename;

  final @Nullable Boolean summaryEnabled;

  final @Nullable Boolean summaryRequired;

  final @Nullable Boolean prescriptionsEnabled;

  /**
   * Stored as an enum but carried as a string: Mapper converts with safeValueOf, and the
   * marshaller writes back rawValue(), so the wire form is the raw value, not the enum constant
   * name.
   */
  final @Nullable ProviderSelectionType providerSelectionType;

  /**
   * Deprecated fields are still read, written, compared, hashed and printed exactly like the
   * others, so removing one means touching all of those places and the descriptor array.
   */
  final @Deprecated @Nullable Boolean fixedAppointmentTimeslot;

  /**
   * A nullable Double read with readDouble; units are not defined here, and the value is passed
   * through unchanged.
   */
  final @Deprecated @Nullable Double appointmentTimeSlot;

  final @Nullable Double conversationDuration;

  final @Deprecated @Nullable Boolean subjectsEnabled;

  final @Deprecated @Nullable Boolean subjectsRequired;

  final @Nullable Boolean subjectsRequireIdentifiedUsers;

  final @Nullable Boolean videoRecordingEnabled;

  final @Nullable Boolean audioRecordingEnabled;

  final @Nullable Boolean fileUploadsEnabled;

  final @Nullable Boolean selfServiceEnabled;

  final @Nullable Boolean customerAvailabilityEnabled;

  final @Nullable Boolean providerAvailabilityEnabled;

  final @Nullable QueueEnforcementType queueEnforcementType;

  final @Nullable QueueType queueType;

  final @Nullable Boolean forceCloseAppointmentEnabled;

  final @Nullable Boolean conversationTypeSelectionEnabled;

  final @Nullable Boolean multiParticipantCallEnabled;

  /**
   * Lazily built string, left null until the first toString call. It is transient so it is not
   * serialized with the data, and volatile so a string built on one thread is seen whole by
   * others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash; it is only meaningful once $hashCodeMemoized is true, because a real hash can
   * itself be 0.
   */
  private transient volatile int $hashCode;

  /**
   * Separate flag instead of testing $hashCode for 0, so that a computed hash of exactly 0 is
   * still cached rather than recomputed on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Takes all 22 values positionally, in the same order as $responseFields; many adjacent
   * parameters share a type (Boolean), so swapped arguments compile silently and must be caught by
   * reading the call in Mapper.
   */
  public ServiceConfigFragment(@NotNull String __typename, @Nullable Boolean summaryEnabled,
      @Nullable Boolean summaryRequired, @Nullable Boolean prescriptionsEnabled,
      @Nullable ProviderSelectionType providerSelectionType,
      @Deprecated @Nullable Boolean fixedAppointmentTimeslot,
      @Deprecated @Nullable Double appointmentTimeSlot, @Nullable Double conversationDuration,
      @Deprecated @Nullable Boolean subjectsEnabled, @Deprecated @Nullable Boolean subjectsRequired,
      @Nullable Boolean subjectsRequireIdentifiedUsers,
      @Nullable Boolean videoRecordingEnabled, @Nullable Boolean audioRecordingEnabled,
      @Nullable Boolean fileUploadsEnabled, @Nullable Boolean selfServiceEnabled,
      @Nullable Boolean customerAvailabilityEnabled,
      @Nullable Boolean providerAvailabilityEnabled,
      @Nullable QueueEnforcementType queueEnforcementType, @Nullable QueueType queueType,
      @Nullable Boolean forceCloseAppointmentEnabled,
      @Nullable Boolean conversationTypeSelectionEnabled,
      @Nullable Boolean multiParticipantCallEnabled) {
    // Only __typename is checked: a null here makes Utils.checkNotNull throw a
    // NullPointerException with the message "__typename == null", while null for any other
    // argument is stored as is.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.summaryEnabled = summaryEnabled;
    this.summaryRequired = summaryRequired;
    this.prescriptionsEnabled = prescriptionsEnabled;
    this.providerSelectionType = providerSelectionType;
    this.fixedAppointmentTimeslot = fixedAppointmentTimeslot;
    this.appointmentTimeSlot = appointmentTimeSlot;
    this.conversationDuration = conversationDuration;
    this.subjectsEnabled = subjectsEnabled;
    this.subjectsRequired = subjectsRequired;
    this.subjectsRequireIdentifiedUsers = subjectsRequireIdentifiedUsers;
    this.videoRecordingEnabled = videoRecordingEnabled;
    this.audioRecordingEnabled = audioRecordingEnabled;
    this.fileUploadsEnabled = fileUploadsEnabled;
    this.selfServiceEnabled = selfServiceEnabled;
    this.customerAvailabilityEnabled = customerAvailabilityEnabled;
    this.providerAvailabilityEnabled = providerAvailabilityEnabled;
    this.queueEnforcementType = queueEnforcementType;
    this.queueType = queueType;
    this.forceCloseAppointmentEnabled = forceCloseAppointmentEnabled;
    this.conversationTypeSelectionEnabled = conversationTypeSelectionEnabled;
    this.multiParticipantCallEnabled = multiParticipantCallEnabled;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable Boolean summaryEnabled() {
    return this.summaryEnabled;
  }

  public @Nullable Boolean summaryRequired() {
    return this.summaryRequired;
  }

  public @Nullable Boolean prescriptionsEnabled() {
    return this.prescriptionsEnabled;
  }

  /**
   * Returns the converted enum, or null when the response had no value for this field.
   */
  public @Nullable ProviderSelectionType providerSelectionType() {
    return this.providerSelectionType;
  }

  /**
   * Deprecated accessor, kept working and returning the stored value or null like the
   * non-deprecated ones.
   */
  public @Deprecated @Nullable Boolean fixedAppointmentTimeslot() {
    return this.fixedAppointmentTimeslot;
  }

  public @Deprecated @Nullable Double appointmentTimeSlot() {
    return this.appointmentTimeSlot;
  }

  public @Nullable Double conversationDuration() {
    return this.conversationDuration;
  }

  public @Deprecated @Nullable Boolean subjectsEnabled() {
    return this.subjectsEnabled;
  }

  public @Deprecated @Nullable Boolean subjectsRequired() {
    return this.subjectsRequired;
  }

  public @Nullable Boolean subjectsRequireIdentifiedUsers() {
    return this.subjectsRequireIdentifiedUsers;
  }

  public @Nullable Boolean videoRecordingEnabled() {
    return this.videoRecordingEnabled;
  }

  public @Nullable Boolean audioRecordingEnabled() {
    return this.audioRecordingEnabled;
  }

  public @Nullable Boolean fileUploadsEnabled() {
    return this.fileUploadsEnabled;
  }

  public @Nullable Boolean selfServiceEnabled() {
    return this.selfServiceEnabled;
  }

  public @Nullable Boolean customerAvailabilityEnabled() {
    return this.customerAvailabilityEnabled;
  }

  public @Nullable Boolean providerAvailabilityEnabled() {
    return this.providerAvailabilityEnabled;
  }

  public @Nullable QueueEnforcementType queueEnforcementType() {
    return this.queueEnforcementType;
  }

  public @Nullable QueueType queueType() {
    return this.queueType;
  }

  public @Nullable Boolean forceCloseAppointmentEnabled() {
    return this.forceCloseAppointmentEnabled;
  }

  public @Nullable Boolean conversationTypeSelectionEnabled() {
    return this.conversationTypeSelectionEnabled;
  }

  public @Nullable Boolean multiParticipantCallEnabled() {
    return this.multiParticipantCallEnabled;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Returns a new anonymous marshaller on each call; it reads this instance's final fields, so
    // marshalling the same object twice writes the same values.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes in index order 0 to 21, mirroring the reads in Mapper; each descriptor must sit
        // at the same index as the value written with it.
        writer.writeString($responseFields[0], __typename);
        writer.writeBoolean($responseFields[1], summaryEnabled);
        writer.writeBoolean($responseFields[2], summaryRequired);
        writer.writeBoolean($responseFields[3], prescriptionsEnabled);
        // Null enums are written as null; otherwise rawValue() gives the string form that Mapper's
        // safeValueOf turns back into the enum.
        writer.writeString($responseFields[4], providerSelectionType != null ? providerSelectionType.rawValue() : null);
        writer.writeBoolean($responseFields[5], fixedAppointmentTimeslot);
        // Both Double fields go through writeDouble with their descriptors at 6 and 7; null is
        // passed through to the writer unchanged.
        writer.writeDouble($responseFields[6], appointmentTimeSlot);
        writer.writeDouble($responseFields[7], conversationDuration);
        writer.writeBoolean($responseFields[8], subjectsEnabled);
        writer.writeBoolean($responseFields[9], subjectsRequired);
        writer.writeBoolean($responseFields[10], subjectsRequireIdentifiedUsers);
        writer.writeBoolean($responseFields[11], videoRecordingEnabled);
        writer.writeBoolean($responseFields[12], audioRecordingEnabled);
        writer.writeBoolean($responseFields[13], fileUploadsEnabled);
        writer.writeBoolean($responseFields[14], selfServiceEnabled);
        writer.writeBoolean($responseFields[15], customerAvailabilityEnabled);
        writer.writeBoolean($responseFields[16], providerAvailabilityEnabled);
        // Same null-or-rawValue conversion as for providerSelectionType, applied to the two queue
        // enums at indices 17 and 18.
        writer.writeString($responseFields[17], queueEnforcementType != null ? queueEnforcementType.rawValue() : null);
        writer.writeString($responseFields[18], queueType != null ? queueType.rawValue() : null);
        writer.writeBoolean($responseFields[19], forceCloseAppointmentEnabled);
        writer.writeBoolean($responseFields[20], conversationTypeSelectionEnabled);
        writer.writeBoolean($responseFields[21], multiParticipantCallEnabled);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both see null and build the string; because all fields are final they build
    // equal strings, so the race only costs duplicate work. Enum fields are printed with their
    // toString, not with rawValue.
    if ($toString == null) {
      $toString = "ServiceConfigFragment{"
        + "__typename=" + __typename + ", "
        + "summaryEnabled=" + summaryEnabled + ", "
        + "summaryRequired=" + summaryRequired + ", "
        + "prescriptionsEnabled=" + prescriptionsEnabled + ", "
        + "providerSelectionType=" + providerSelectionType + ", "
        + "fixedAppointmentTimeslot=" + fixedAppointmentTimeslot + ", "
        + "appointmentTimeSlot=" + appointmentTimeSlot + ", "
        + "conversationDuration=" + conversationDuration + ", "
        + "subjectsEnabled=" + subjectsEnabled + ", "
        + "subjectsRequired=" + subjectsRequired + ", "
        + "subjectsRequireIdentifiedUsers=" + subjectsRequireIdentifiedUsers + ", "
        + "videoRecordingEnabled=" + videoRecordingEnabled + ", "
        + "audioRecordingEnabled=" + audioRecordingEnabled + ", "
        + "fileUploadsEnabled=" + fileUploadsEnabled + ", "
        + "selfServiceEnabled=" + selfServiceEnabled + ", "
        + "customerAvailabilityEnabled=" + customerAvailabilityEnabled + ", "
        + "providerAvailabilityEnabled=" + providerAvailabilityEnabled + ", "
        + "queueEnforcementType=" + queueEnforcementType + ", "
        + "queueType=" + queueType + ", "
        + "forceCloseAppointmentEnabled=" + forceCloseAppointmentEnabled + ", "
        + "conversationTypeSelectionEnabled=" + conversationTypeSelectionEnabled + ", "
        + "multiParticipantCallEnabled=" + multiParticipantCallEnabled
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut; it also makes an object equal to itself without walking 22 fields.
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to false. Because the class is not final,
    // an instance of a subclass can also compare equal here.
    if (o instanceof ServiceConfigFragment) {
      ServiceConfigFragment that = (ServiceConfigFragment) o;
      // __typename is compared directly because the constructor guarantees it is non-null. Each
      // other field uses a null-safe check: both null counts as equal, and one null against a
      // value does not. Doubles use Double.equals, so two NaN values compare equal while 0.0 and
      // -0.0 do not. For example, summaryEnabled null on one side and false on the other makes the
      // whole result false.
      return this.__typename.equals(that.__typename)
       && ((this.summaryEnabled == null) ? (that.summaryEnabled == null) : this.summaryEnabled.equals(that.summaryEnabled))
       && ((this.summaryRequired == null) ? (that.summaryRequired == null) : this.summaryRequired.equals(that.summaryRequired))
       && ((this.prescriptionsEnabled == null) ? (that.prescriptionsEnabled == null) : this.prescriptionsEnabled.equals(that.prescriptionsEnabled))
       && ((this.providerSelectionType == null) ? (that.providerSelectionType == null) : this.providerSelectionType.equals(that.providerSelectionType))
       && ((this.fixedAppointmentTimeslot == null) ? (that.fixedAppointmentTimeslot == null) : this.fixedAppointmentTimeslot.equals(that.fixedAppointmentTimeslot))
       && ((this.appointmentTimeSlot == null) ? (that.appointmentTimeSlot == null) : this.appointmentTimeSlot.equals(that.appointmentTimeSlot))
       && ((this.conversationDuration == null) ? (that.conversationDuration == null) : this.conversationDuration.equals(that.conversationDuration))
       && ((this.subjectsEnabled == null) ? (that.subjectsEnabled == null) : this.subjectsEnabled.equals(that.subjectsEnabled))
       && ((this.subjectsRequired == null) ? (that.subjectsRequired == null) : this.subjectsRequired.equals(that.subjectsRequired))
       && ((this.subjectsRequireIdentifiedUsers == null) ? (that.subjectsRequireIdentifiedUsers == null) : this.subjectsRequireIdentifiedUsers.equals(that.subjectsRequireIdentifiedUsers))
       && ((this.videoRecordingEnabled == null) ? (that.videoRecordingEnabled == null) : this.videoRecordingEnabled.equals(that.videoRecordingEnabled))
       && ((this.audioRecordingEnabled == null) ? (that.audioRecordingEnabled == null) : this.audioRecordingEnabled.equals(that.audioRecordingEnabled))
       && ((this.fileUploadsEnabled == null) ? (that.fileUploadsEnabled == null) : this.fileUploadsEnabled.equals(that.fileUploadsEnabled))
       && ((this.selfServiceEnabled == null) ? (that.selfServiceEnabled == null) : this.selfServiceEnabled.equals(that.selfServiceEnabled))
       && ((this.customerAvailabilityEnabled == null) ? (that.customerAvailabilityEnabled == null) : this.customerAvailabilityEnabled.equals(that.customerAvailabilityEnabled))
       && ((this.providerAvailabilityEnabled == null) ? (that.providerAvailabilityEnabled == null) : this.providerAvailabilityEnabled.equals(that.providerAvailabilityEnabled))
       && ((this.queueEnforcementType == null) ? (that.queueEnforcementType == null) : this.queueEnforcementType.equals(that.queueEnforcementType))
       && ((this.queueType == null) ? (that.queueType == null) : this.queueType.equals(that.queueType))
       && ((this.forceCloseAppointmentEnabled == null) ? (that.forceCloseAppointmentEnabled == null) : this.forceCloseAppointmentEnabled.equals(that.forceCloseAppointmentEnabled))
       && ((this.conversationTypeSelectionEnabled == null) ? (that.conversationTypeSelectionEnabled == null) : this.conversationTypeSelectionEnabled.equals(that.conversationTypeSelectionEnabled))
       && ((this.multiParticipantCallEnabled == null) ? (that.multiParticipantCallEnabled == null) : this.multiParticipantCallEnabled.equals(that.multiParticipantCallEnabled));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once, then served from $hashCode; the fields are final, so the cached value never
    // goes stale.
    if (!$hashCodeMemoized) {
      // Each field in turn multiplies h by 1000003 and then XORs in the field's hash, with null
      // contributing 0. int overflow simply wraps, which is harmless for a hash. After the first
      // field h is 1000003 ^ t, where t is the hash of __typename. The next step multiplies that
      // by 1000003 and XORs in 1231 if summaryEnabled is true, 1237 if false and 0 if null, so
      // null and false give different hashes.
      int h = 1;
      h *= 1000003;
      // No null guard needed because __typename is checked in the constructor.
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (summaryEnabled == null) ? 0 : summaryEnabled.hashCode();
      h *= 1000003;
      h ^= (summaryRequired == null) ? 0 : summaryRequired.hashCode();
      h *= 1000003;
      h ^= (prescriptionsEnabled == null) ? 0 : prescriptionsEnabled.hashCode();
      h *= 1000003;
      h ^= (providerSelectionType == null) ? 0 : providerSelectionType.hashCode();
      h *= 1000003;
      h ^= (fixedAppointmentTimeslot == null) ? 0 : fixedAppointmentTimeslot.hashCode();
      h *= 1000003;
      h ^= (appointmentTimeSlot == null) ? 0 : appointmentTimeSlot.hashCode();
      h *= 1000003;
      h ^= (conversationDuration == null) ? 0 : conversationDuration.hashCode();
      h *= 1000003;
      h ^= (subjectsEnabled == null) ? 0 : subjectsEnabled.hashCode();
      h *= 1000003;
      h ^= (subjectsRequired == null) ? 0 : subjectsRequired.hashCode();
      h *= 1000003;
      h ^= (subjectsRequireIdentifiedUsers == null) ? 0 : subjectsRequireIdentifiedUsers.hashCode();
      h *= 1000003;
      h ^= (videoRecordingEnabled == null) ? 0 : videoRecordingEnabled.hashCode();
      h *= 1000003;
      h ^= (audioRecordingEnabled == null) ? 0 : audioRecordingEnabled.hashCode();
      h *= 1000003;
      h ^= (fileUploadsEnabled == null) ? 0 : fileUploadsEnabled.hashCode();
      h *= 1000003;
      h ^= (selfServiceEnabled == null) ? 0 : selfServiceEnabled.hashCode();
      h *= 1000003;
      h ^= (customerAvailabilityEnabled == null) ? 0 : customerAvailabilityEnabled.hashCode();
      h *= 1000003;
      h ^= (providerAvailabilityEnabled == null) ? 0 : providerAvailabilityEnabled.hashCode();
      h *= 1000003;
      h ^= (queueEnforcementType == null) ? 0 : queueEnforcementType.hashCode();
      h *= 1000003;
      h ^= (queueType == null) ? 0 : queueType.hashCode();
      h *= 1000003;
      h ^= (forceCloseAppointmentEnabled == null) ? 0 : forceCloseAppointmentEnabled.hashCode();
      h *= 1000003;
      h ^= (conversationTypeSelectionEnabled == null) ? 0 : conversationTypeSelectionEnabled.hashCode();
      h *= 1000003;
      // Last field in the same order as equals; fields compared in equals must also feed the hash,
      // or equal objects could hash differently.
      h ^= (multiParticipantCallEnabled == null) ? 0 : multiParticipantCallEnabled.hashCode();
      // The hash is stored before the flag is set. Since both fields are volatile, a thread that
      // sees the flag as true also sees the stored hash; swapping these two lines could let
      // another thread return 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Stateless mapper, so one instance can serve many readers. It reads all 22 fields in descriptor
   * order, then builds the immutable fragment in a single constructor call.
   */
  public static final class Mapper implements ResponseFieldMapper<ServiceConfigFragment> {
    @Override
    public ServiceConfigFragment map(ResponseReader reader) {
      // Read through the non-optional descriptor; if the reader still yields null, the constructor
      // rejects it with a NullPointerException.
      final String __typename = reader.readString($responseFields[0]);
      final Boolean summaryEnabled = reader.readBoolean($responseFields[1]);
      final Boolean summaryRequired = reader.readBoolean($responseFields[2]);
      final Boolean prescriptionsEnabled = reader.readBoolean($responseFields[3]);
      // Kept as a raw string for now; it is converted to ProviderSelectionType only when the
      // object is built below.
      final String providerSelectionType = reader.readString($responseFields[4]);
      final Boolean fixedAppointmentTimeslot = reader.readBoolean($responseFields[5]);
      // The two Double values at indices 6 and 7 are read as is and may be null.
      final Double appointmentTimeSlot = reader.readDouble($responseFields[6]);
      final Double conversationDuration = reader.readDouble($responseFields[7]);
      final Boolean subjectsEnabled = reader.readBoolean($responseFields[8]);
      final Boolean subjectsRequired = reader.readBoolean($responseFields[9]);
      final Boolean subjectsRequireIdentifiedUsers = reader.readBoolean($responseFields[10]);
      final Boolean videoRecordingEnabled = reader.readBoolean($responseFields[11]);
      final Boolean audioRecordingEnabled = reader.readBoolean($responseFields[12]);
      final Boolean fileUploadsEnabled = reader.readBoolean($responseFields[13]);
      final Boolean selfServiceEnabled = reader.readBoolean($responseFields[14]);
      final Boolean customerAvailabilityEnabled = reader.readBoolean($responseFields[15]);
      final Boolean providerAvailabilityEnabled = reader.readBoolean($responseFields[16]);
      // Both queue enums are read as strings at 17 and 18 and converted below, just like
      // providerSelectionType.
      final String queueEnforcementType = reader.readString($responseFields[17]);
      final String queueType = reader.readString($responseFields[18]);
      final Boolean forceCloseAppointmentEnabled = reader.readBoolean($responseFields[19]);
      final Boolean conversationTypeSelectionEnabled = reader.readBoolean($responseFields[20]);
      final Boolean multiParticipantCallEnabled = reader.readBoolean($responseFields[21]);
      // A null string stays a null enum; a non-null string is passed to the enum's safeValueOf,
      // and how unmatched strings are handled is left to that method. The arguments follow the
      // constructor's parameter order, which is also the descriptor index order 0 to 21.
      return new ServiceConfigFragment(__typename, summaryEnabled, summaryRequired, prescriptionsEnabled, providerSelectionType != null ? ProviderSelectionType.safeValueOf(providerSelectionType) : null, fixedAppointmentTimeslot, appointmentTimeSlot, conversationDuration, subjectsEnabled, subjectsRequired, subjectsRequireIdentifiedUsers, videoRecordingEnabled, audioRecordingEnabled, fileUploadsEnabled, selfServiceEnabled, customerAvailabilityEnabled, providerAvailabilityEnabled, queueEnforcementType != null ? QueueEnforcementType.safeValueOf(queueEnforcementType) : null, queueType != null ? QueueType.safeValueOf(queueType) : null, forceCloseAppointmentEnabled, conversationTypeSelectionEnabled, multiParticipantCallEnabled);
    }
  }
}
