/*
 * Defines a GraphQL subscription that takes one required user id and turns each server payload
 * into immutable Java objects pairing an appointment with an update status. The operation object
 * holds the query text, the Variables and the operation name. It hands itself to Apollo's
 * OperationRequestBodyComposer to build a request body and to SimpleOperationResponseParser to
 * parse a response. Parsing walks down Data.Mapper, UpcomingAppointmentsUpdate.Mapper,
 * Appointment.Mapper and Fragments.Mapper, which passes the appointment's fields to
 * AppointmentShortFileFragment.Mapper; the marshallers walk the same tree to write the objects
 * back out. Data, UpcomingAppointmentsUpdate, Appointment and Fragments each reject null fields at
 * construction and cache their toString and hashCode on first use.
 */
package com.elravia.telemed.apollo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.elravia.telemed.apollo.fragment.AppointmentShortFileFragment;
import com.elravia.telemed.apollo.type.UpcomingAppointmentUpdateStatusEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data is both the parsed type and the wrapped type in the Subscription type parameters, so
 * wrapData can pass data through unchanged. An instance is immutable once built, because its only
 * instance state is the final variables field.
 */
public final class UpcomingAppointmentsUpdateSubscription implements Subscription<UpcomingAppointmentsUpdateSubscription.Data, UpcomingAppointmentsUpdateSubscription.Data, UpcomingAppointmentsUpdateSubscription.Variables> {
    /**
     * Fixed identifier returned by operationId(); it is a constant and is not recomputed from
     * QUERY_DOCUMENT at run time.
     */
    public static final String OPERATION_ID = "7750270d92c9997cedcfd2ed648862369d2d8c6780f57ab77c24b04aa033ba36";

    /**
     * Minified once at class initialization, so every request reuses the same compacted text. The
     * document defines every fragment it spreads, including fragments reached only through other
     * fragments, such as UserFragment inside SubjectFragment, because GraphQL rejects a document
     * that spreads an undefined fragment. $userId is declared String!, which matches the non-null
     * checks in the constructor and Builder.build().
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "subscription UpcomingAppointmentsUpdateSubscription($userId: String!) {\n"
                    + "  upcomingAppointmentsUpdate(userId: $userId) {\n"
                    + "    __typename\n"
                    + "    appointment {\n"
                    + "      __typename\n"
                    + "      ...AppointmentShortFileFragment\n"
                    + "    }\n"
                    + "    updateStatus\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment AppointmentShortFileFragment on AppointmentType {\n"
                    + "  __typename\n"
                    + "  appointmentId\n"
                    + "  externalId\n"
                    + "  status\n"
                    + "  subject {\n"
                    + "    __typename\n"
                    + "    ...SubjectFragment\n"
                    + "  }\n"
                    + "  participants {\n"
                    + "    __typename\n"
                    + "    ...ParticipantFragment\n"
                    + "  }\n"
                    + "  allowedConversationTypes\n"
                    + "  conversations {\n"
                    + "    __typename\n"
                    + "    ...ConversationFragment\n"
                    + "  }\n"
                    + "  attributes {\n"
                    + "    __typename\n"
                    + "    fetchedBy\n"
                    + "    fetchedTimestamp\n"
                    + "  }\n"
                    + "  serviceConfigSnapshot {\n"
                    + "    __typename\n"
                    + "    summaryTemplate\n"
                    + "    prescriptionTemplate\n"
                    + "  }\n"
                    + "  attachments {\n"
                    + "    __typename\n"
                    + "    metaDataId\n"
                    + "    status\n"
                    + "  }\n"
                    + "  schedules {\n"
                    + "    __typename\n"
                    + "    ...ScheduleFragment\n"
                    + "  }\n"
                    + "  summaries {\n"
                    + "    __typename\n"
                    + "    ...SummaryFragment\n"
                    + "  }\n"
                    + "  prescriptions {\n"
                    + "    __typename\n"
                    + "    ...PrescriptionFragment\n"
                    + "  }\n"
                    + "  service {\n"
                    + "    __typename\n"
                    + "    ...ServiceFragment\n"
                    + "  }\n"
                    + "  permissions {\n"
                    + "    __typename\n"
                    + "    ...PermissionFragment\n"
                    + "  }\n"
                    + "  statusChangedTimestamp\n"
                    + "  completedTimestamp\n"
                    + "  version\n"
                    + "  chatRoomId\n"
                    + "  priority\n"
                    + "  createdTimestamp\n"
                    + "  reopenedTimestamp\n"
                    + "  filePrerequisiteStatus\n"
                    + "  group {\n"
                    + "    __typename\n"
                    + "    ...AppointmentGroupFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment SubjectFragment on AppointmentSubject {\n"
                    + "  __typename\n"
                    + "  subjectId\n"
                    + "  user {\n"
                    + "    __typename\n"
                    + "    ...UserFragment\n"
                    + "  }\n"
                    + "  externalUserDto {\n"
                    + "    __typename\n"
                    + "    ...ExternalUserDtoFragment\n"
                    + "  }\n"
                    + "  description\n"
                    + "}\n"
                    + "fragment UserFragment on User {\n"
                    + "  __typename\n"
                    + "  userId\n"
                    + "  type\n"
                    + "  profile {\n"
                    + "    __typename\n"
                    + "    phoneNumber\n"
                    + "    SIPPhoneNumber\n"
                    + "    additionalPhoneNumber\n"
                    + "    firstName\n"
                    + "    middleName\n"
                    + "    lastName\n"
                    + "    dateOfBirth\n"
                    + "    email\n"
                    + "    avatar\n"
                    + "    externalId\n"
                    + "    isVerified\n"
                    + "    isTosAccepted\n"
                    + "    isIdEligible\n"
                    + "    title\n"
                    + "    gender\n"
                    + "    changePasswordRequired\n"
                    + "    address\n"
                    + "    description\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment ExternalUserDtoFragment on ExternalUser {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  name\n"
                    + "  gender\n"
                    + "}\n"
                    + "fragment ParticipantFragment on Participant {\n"
                    + "  __typename\n"
                    + "  user {\n"
                    + "    __typename\n"
                    + "    ...UserFragment\n"
                    + "  }\n"
                    + "  participantType\n"
                    + "  userAvailability {\n"
                    + "    __typename\n"
                    + "    status\n"
                    + "    reason\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment ConversationFragment on Conversation {\n"
                    + "  __typename\n"
                    + "  conversationId\n"
                    + "  createdBy\n"
                    + "  type\n"
                    + "  start\n"
                    + "  end\n"
                    + "  participants {\n"
                    + "    __typename\n"
                    + "    user {\n"
                    + "      __typename\n"
                    + "      ...UserFragment\n"
                    + "    }\n"
                    + "    participantType\n"
                    + "    userAvailability {\n"
                    + "      __typename\n"
                    + "      status\n"
                    + "      reason\n"
                    + "    }\n"
                    + "  }\n"
                    + "  status\n"
                    + "  statusHistory {\n"
                    + "    __typename\n"
                    + "    status\n"
                    + "    createdAt\n"
                    + "  }\n"
                    + "  call {\n"
                    + "    __typename\n"
                    + "    callDeadLineTimestamp\n"
                    + "    callerName\n"
                    + "  }\n"
                    + "  initiator\n"
                    + "}\n"
                    + "fragment ScheduleFragment on ScheduleType {\n"
                    + "  __typename\n"
                    + "  startTime\n"
                    + "  endTime\n"
                    + "  status\n"
                    + "}\n"
                    + "fragment SummaryFragment on Summary {\n"
                    + "  __typename\n"
                    + "  summaryId\n"
                    + "  authorId\n"
                    + "  description\n"
                    + "  referral\n"
                    + "  vitals {\n"
                    + "    __typename\n"
                    + "    ...VitalsFragment\n"
                    + "  }\n"
                    + "  anamnesis {\n"
                    + "    __typename\n"
                    + "    ...AnamnesisFragment\n"
                    + "  }\n"
                    + "  rash {\n"
                    + "    __typename\n"
                    + "    ...RashFragment\n"
                    + "  }\n"
                    + "  diagnostics {\n"
                    + "    __typename\n"
                    + "    ...DiagnosticFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment VitalsFragment on Vitals {\n"
                    + "  __typename\n"
                    + "  height\n"
                    + "  weight\n"
                    + "  fever\n"
                    + "  bloodPressure\n"
                    + "  pulse\n"
                    + "  other\n"
                    + "  allergy\n"
                    + "  additionalSensitivity\n"
                    + "}\n"
                    + "fragment AnamnesisFragment on Anamnesis {\n"
                    + "  __typename\n"
                    + "  backgroundDiseases\n"
                    + "  previousHospitalizations\n"
                    + "  generalState\n"
                    + "  consultReasonsAndGeneralComplaints\n"
                    + "}\n"
                    + "fragment RashFragment on Rash {\n"
                    + "  __typename\n"
                    + "  affectedBodyArea\n"
                    + "  mainAffectedAreas\n"
                    + "  mainPrimaryLesions\n"
                    + "  secondaryLesions\n"
                    + "  notes\n"
                    + "}\n"
                    + "fragment DiagnosticFragment on Diagnostic {\n"
                    + "  __typename\n"
                    + "  description\n"
                    + "  note\n"
                    + "}\n"
                    + "fragment PrescriptionFragment on Prescription {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  drug {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    title\n"
                    + "  }\n"
                    + "  drugName\n"
                    + "  dose\n"
                    + "  medicationFrequency\n"
                    + "  frequency\n"
                    + "  frequencyUnit\n"
                    + "  duration\n"
                    + "  durationUnit\n"
                    + "  comment\n"
                    + "  status\n"
                    + "}\n"
                    + "fragment ServiceFragment on Service {\n"
                    + "  __typename\n"
                    + "  serviceId\n"
                    + "  name\n"
                    + "  logo\n"
                    + "  description\n"
                    + "  conversationTypes\n"
                    + "  config {\n"
                    + "    __typename\n"
                    + "    ...ServiceConfigFragment\n"
                    + "  }\n"
                    + "  filesPrerequisitesConfig {\n"
                    + "    __typename\n"
                    + "    enabled\n"
                    + "    model\n"
                    + "    cancellationEnabled\n"
                    + "    cancellationMethod\n"
                    + "    attributes {\n"
                    + "      __typename\n"
                    + "      minimumUploadedFiles\n"
                    + "      notificationMessageEn\n"
                    + "      notificationMessageHe\n"
                    + "    }\n"
                    + "  }\n"
                    + "  providingUnit {\n"
                    + "    __typename\n"
                    + "    orgNodeId\n"
                    + "    name\n"
                    + "    parentId\n"
                    + "  }\n"
                    + "  predictiveDialerConfig {\n"
                    + "    __typename\n"
                    + "    enabled\n"
                    + "    triggerMethod\n"
                    + "    fetchMethod\n"
                    + "    providerState\n"
                    + "    maxUnansweredVideoCalls\n"
                    + "    unansweredVideoCallTimeOut\n"
                    + "    maxUnansweredPhoneCalls\n"
                    + "    unansweredPhoneCallTimeOut\n"
                    + "    waitingRoomMaxWaitTarget\n"
                    + "    switchVideoToPhone\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment ServiceConfigFragment on ServiceConfig {\n"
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
                    + "}\n"
                    + "fragment PermissionFragment on Permission {\n"
                    + "  __typename\n"
                    + "  orgNodeId\n"
                    + "  roleResources {\n"
                    + "    __typename\n"
                    + "    resourceCode\n"
                    + "    create\n"
                    + "    read\n"
                    + "    update\n"
                    + "    delete\n"
                    + "    assign\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment AppointmentGroupFragment on AppointmentGroup {\n"
                    + "  __typename\n"
                    + "  groupId\n"
                    + "  currentAppointmentId\n"
                    + "  appointments {\n"
                    + "    __typename\n"
                    + "    ...AppointmentGroupPartialFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment AppointmentGroupPartialFragment on AppointmentGroupPartial {\n"
                    + "  __typename\n"
                    + "  appointmentId\n"
                    + "  subject {\n"
                    + "    __typename\n"
                    + "    ...SubjectFragment\n"
                    + "  }\n"
                    + "  status\n"
                    + "  version\n"
                    + "  groupPosition\n"
                    + "}");

    /**
     * Shared anonymous OperationName whose name() matches the operation name written in
     * QUERY_DOCUMENT; name() returns this one instance for every operation object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpcomingAppointmentsUpdateSubscription";
        }
    };

    /**
     * Built once in the constructor and never replaced. variables() returns this same instance,
     * and the request body takes its argument values from it.
     */
    private final UpcomingAppointmentsUpdateSubscription.Variables variables;

    /**
     * Public entry point besides the Builder. A null userId is rejected here before any Variables
     * object exists, so every instance carries a non-null user id.
     */
    public UpcomingAppointmentsUpdateSubscription(String userId) {
        Utils.checkNotNull(userId, "userId == null");
        variables = new UpcomingAppointmentsUpdateSubscription.Variables(userId);
    }

    /**
     * Returns the minified text held in QUERY_DOCUMENT, not the indented form written in the
     * source.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public UpcomingAppointmentsUpdateSubscription.Variables variables() {
        return variables;
    }

    /**
     * Creates a fresh Data.Mapper on each call. Each mapper builds its child mapper in a field
     * initializer, so every call also allocates the whole chain down to
     * AppointmentShortFileFragment.Mapper.
     */
    @Override
    public ResponseFieldMapper<UpcomingAppointmentsUpdateSubscription.Data> responseFieldMapper() {
        return new UpcomingAppointmentsUpdateSubscription.Data.Mapper();
    }

    /**
     * Returns an empty Builder; userId must be set before build(), or build() rejects the missing
     * value.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The other three parse overloads all end here. SimpleOperationResponseParser reads the
     * response from the source and uses this operation's responseFieldMapper() to turn the data
     * object into Data, with scalarTypeAdapters converting any custom scalars.
     */
    @Override
    public Response<UpcomingAppointmentsUpdateSubscription.Data> parse(BufferedSource source,
                                                                      ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<UpcomingAppointmentsUpdateSubscription.Data> parse(ByteString byteString,
                                                                       ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can
        // consume them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<UpcomingAppointmentsUpdateSubscription.Data> parse(BufferedSource source)
            throws IOException {
        // Falls back to ScalarTypeAdapters.DEFAULT; callers that registered custom scalar adapters
        // must use the two-argument overload.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<UpcomingAppointmentsUpdateSubscription.Data> parse(ByteString byteString)
            throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Builds a body that includes the full query document and leaves automatic persisted queries
     * off. The two flags are autoPersistQueries=false and withQueryDocument=true, in the order the
     * three-argument overload names them.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same flags as the overload above, with ScalarTypeAdapters.DEFAULT in place of
        // caller-supplied adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The only overload that lets the caller choose both flags; the other two fix them at false
     * and true.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Returns its argument unchanged, because the wrapped type is Data itself.
     */
    @Override
    public UpcomingAppointmentsUpdateSubscription.Data wrapData(UpcomingAppointmentsUpdateSubscription.Data data) {
        return data;
    }

    /**
     * Mutable builder with no synchronization. Its constructor is package-private, so code outside
     * the package can reach it only through builder().
     */
    public static final class Builder {
        private String userId;

        Builder() {
        }

        /**
         * Returns this for chaining. A null value is accepted here and rejected only later by
         * build(), and a second call overwrites the earlier value.
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public UpcomingAppointmentsUpdateSubscription build() {
            // Checked here as well as in the constructor, so an unset builder fails with this
            // message before any construction starts.
            Utils.checkNotNull(userId, "userId == null");
            return new UpcomingAppointmentsUpdateSubscription(userId);
        }
    }

    /**
     * Holds the single userId argument twice: as a field that the marshaller writes, and as an
     * entry in the map that valueMap() exposes.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists variables in the order they
         * were put. transient keeps the map out of Java serialization of this object.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String userId;

        /**
         * Package-private and does no null check of its own; the public constructor and
         * Builder.build() both check userId before reaching it.
         */
        Variables(String userId) {
            this.userId = userId;
            this.valueMap.put("userId", userId);
        }

        public String userId() {
            return userId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the backing map, so callers cannot add or remove
            // variables. Each call creates a new wrapper over the same map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes userId as a GraphQL String input under the name userId. That name has to
            // match the $userId declared in QUERY_DOCUMENT.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("userId", userId);
                }
            };
        }
    }

    /**
     * Root of a parsed response: holds the single upcomingAppointmentsUpdate object selected at
     * the top level of the subscription.
     */
    public static class Data implements Operation.Data {
        /**
         * Declares upcomingAppointmentsUpdate as a non-optional object field whose userId argument
         * is bound to a variable rather than a literal. The inner map, with kind Variable and
         * variableName userId, tells Apollo to take the value from the operation's variables. The
         * Mapper and the marshaller both address this field by index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("upcomingAppointmentsUpdate", "upcomingAppointmentsUpdate",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("userId",
                                        new UnmodifiableMapBuilder<String, Object>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "userId").build())
                                .build(), false, Collections.emptyList())};

        final UpcomingAppointmentsUpdate upcomingAppointmentsUpdate;

        /**
         * Lazily filled caches. transient keeps them out of serialization, and volatile makes a
         * value written by one thread visible to others. Two threads may both compute a value, and
         * they get equal results because every input is final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null update, so a response without upcomingAppointmentsUpdate fails during
         * mapping instead of producing a Data with a missing field.
         */
        public Data(UpcomingAppointmentsUpdate upcomingAppointmentsUpdate) {
            this.upcomingAppointmentsUpdate =
                    Utils.checkNotNull(upcomingAppointmentsUpdate, "upcomingAppointmentsUpdate == null");
        }

        public UpcomingAppointmentsUpdate upcomingAppointmentsUpdate() {
            return upcomingAppointmentsUpdate;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the child object under the same ResponseField used for reading and
                    // hands its contents to the child's own marshaller.
                    writer.writeObject($responseFields[0], upcomingAppointmentsUpdate.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused after that; the fields are final, so the cached
            // text never goes stale. The text embeds the child's toString, which is cached in the
            // same way.
            if ($toString == null) {
                $toString = "Data{"
                        + "upcomingAppointmentsUpdate=" + upcomingAppointmentsUpdate
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpcomingAppointmentsUpdateSubscription.Data) {
                UpcomingAppointmentsUpdateSubscription.Data that = (UpcomingAppointmentsUpdateSubscription.Data) o;
                // Structural equality that recurses through UpcomingAppointmentsUpdate,
                // Appointment and Fragments down to AppointmentShortFileFragment.equals.
                return this.upcomingAppointmentsUpdate.equals(that.upcomingAppointmentsUpdate);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is stored before the volatile flag is set, so any thread that sees the flag
            // as true also sees the stored hash. With one field the hash is 1 * 1000003 XOR the
            // child hash; for a child hash of 0 the result is 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= upcomingAppointmentsUpdate.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no state apart from its child mapper, which is created once per Mapper and reused
         * on every map call.
         */
        public static final class Mapper implements ResponseFieldMapper<UpcomingAppointmentsUpdateSubscription.Data> {
            final UpcomingAppointmentsUpdate.Mapper upcomingAppointmentsUpdateFieldMapper =
                    new UpcomingAppointmentsUpdate.Mapper();

            @Override
            public UpcomingAppointmentsUpdateSubscription.Data map(ResponseReader reader) {
                // readObject gives the ObjectReader a reader scoped to the nested object. If the
                // response holds no object there, the null result is rejected by the Data
                // constructor.
                final UpcomingAppointmentsUpdate upcomingAppointmentsUpdate =
                        reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpcomingAppointmentsUpdate>() {
                            @Override
                            public UpcomingAppointmentsUpdate read(ResponseReader reader) {
                                return upcomingAppointmentsUpdateFieldMapper.map(reader);
                            }
                        });
                return new UpcomingAppointmentsUpdateSubscription.Data(upcomingAppointmentsUpdate);
            }
        }
    }

    /**
     * One update: the appointment it concerns, an updateStatus value from
     * UpcomingAppointmentUpdateStatusEnum, and the GraphQL __typename.
     */
    public static class UpcomingAppointmentsUpdate {
        /**
         * The Mapper and the marshaller address these entries by index 0, 1 and 2, so adding or
         * reordering a field means changing both. updateStatus is declared as a string field
         * because the enum is carried as its raw string value.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("appointment", "appointment", null, false, Collections.emptyList()),
                ResponseField.forString("updateStatus", "updateStatus", null, false, Collections.emptyList())};

        final String __typename;

        final Appointment appointment;

        final UpcomingAppointmentUpdateStatusEnum updateStatus;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All three arguments are required, and a null in any of them is rejected, matching the
         * non-optional flags in $responseFields.
         */
        public UpcomingAppointmentsUpdate(String __typename, Appointment appointment,
                                          UpcomingAppointmentUpdateStatusEnum updateStatus) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.appointment = Utils.checkNotNull(appointment, "appointment == null");
            this.updateStatus = Utils.checkNotNull(updateStatus, "updateStatus == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Appointment appointment() {
            return this.appointment;
        }

        public UpcomingAppointmentUpdateStatusEnum updateStatus() {
            return this.updateStatus;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], appointment.marshaller());
                    // Writes the enum back as rawValue(), the string form the Mapper parsed it
                    // from.
                    writer.writeString($responseFields[2], updateStatus.rawValue());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "UpcomingAppointmentsUpdate{"
                        + "__typename=" + __typename + ", "
                        + "appointment=" + appointment + ", "
                        + "updateStatus=" + updateStatus
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpcomingAppointmentsUpdate) {
                UpcomingAppointmentsUpdate that = (UpcomingAppointmentsUpdate) o;
                // Compares all three fields in turn. The constructor guarantees each field is
                // non-null, so these equals calls always have a receiver.
                return this.__typename.equals(that.__typename)
                        && this.appointment.equals(that.appointment)
                        && this.updateStatus.equals(that.updateStatus);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash, with
            // int overflow wrapping. Field order matters: __typename's hash is multiplied by
            // 1000003 two more times than updateStatus's, so swapping two fields' values changes
            // the result.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= appointment.hashCode();
                h *= 1000003;
                h ^= updateStatus.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UpcomingAppointmentsUpdate> {
            final Appointment.Mapper appointmentFieldMapper =
                    new Appointment.Mapper();

            @Override
            public UpcomingAppointmentsUpdate map(ResponseReader reader) {
                // Reads the fields in their declared order, using the same $responseFields entries
                // that the marshaller writes.
                final String __typename = reader.readString($responseFields[0]);
                final Appointment appointment = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Appointment>() {
                    @Override
                    public Appointment read(ResponseReader reader) {
                        return appointmentFieldMapper.map(reader);
                    }
                });
                // The enum is first read as a raw string. A present string is converted with
                // safeValueOf, while an absent one stays null and is then rejected by the
                // constructor, as a null __typename or appointment would be.
                final String updateStatusStr = reader.readString($responseFields[2]);
                final UpcomingAppointmentUpdateStatusEnum updateStatus = updateStatusStr != null
                        ? UpcomingAppointmentUpdateStatusEnum.safeValueOf(updateStatusStr) : null;

                return new UpcomingAppointmentsUpdate(__typename, appointment, updateStatus);
            }
        }
    }

    /**
     * Wraps the appointment object as its __typename plus a Fragments holder. The query selects
     * only __typename and the AppointmentShortFileFragment spread at this level, so all other
     * appointment data lives inside that fragment.
     */
    public static class Appointment {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),};

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; the Mapper always builds a Fragments object, so a null here
         * can come only from direct construction or a null __typename.
         */
        public Appointment(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The fragment marshaller writes into the same writer, so the fragment's
                    // fields land beside __typename in one object rather than under a nested key.
                    fragments.marshaller().marshal(writer);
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
            if (o instanceof Appointment) {
                Appointment that = (Appointment) o;
                // Two appointments are equal when their __typename and fragment holders are equal,
                // even if they are separate instances.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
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

        public static final class Mapper implements ResponseFieldMapper<Appointment> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Appointment map(ResponseReader reader) {
                // Reads __typename first, then passes the same reader to the fragments mapper, so
                // the fragment's fields are read from this same appointment object.
                String __typename = reader.readString($responseFields[0]);
                Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Appointment(__typename, fragments);
            }
        }

        /**
         * Holder for the fragment views of an appointment. The query spreads one fragment at this
         * level, so it carries exactly one, AppointmentShortFileFragment, and that value must be
         * non-null.
         */
        public static class Fragments {
            final AppointmentShortFileFragment appointmentShortFileFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(AppointmentShortFileFragment appointmentShortFileFragment) {
                this.appointmentShortFileFragment = Utils.checkNotNull(appointmentShortFileFragment, "appointmentShortFileFragment == null");
            }

            public AppointmentShortFileFragment appointmentShortFileFragment() {
                return this.appointmentShortFileFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller $appointmentShortFileFragmentFieldMarshaller =
                                appointmentShortFileFragment.marshaller();
                        // writeFragment merges the fragment's output into the current object
                        // instead of opening a nested field.
                        writer.writeFragment($appointmentShortFileFragmentFieldMarshaller);
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "appointmentShortFileFragment=" + appointmentShortFileFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.appointmentShortFileFragment.equals(that.appointmentShortFileFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // Same memoized single-field hash as Data: 1 * 1000003 XOR the fragment's hash.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= appointmentShortFileFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment ResponseField keyed on __typename with an empty condition list, so no
                 * type condition is attached to this field. readFragment uses it to read the
                 * fragment from the current object rather than from a named child field.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once with this Mapper and reused for every fragment read.
                 */
                final AppointmentShortFileFragment.Mapper appointmentShortFileFragmentFieldMapper = new AppointmentShortFileFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // The object built by the fragment mapper is wrapped directly; a null result
                    // would be rejected by the Fragments constructor.
                    final AppointmentShortFileFragment appointmentShortFileFragment =
                            reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AppointmentShortFileFragment>() {
                                @Override
                                public AppointmentShortFileFragment read(ResponseReader reader) {
                                    return appointmentShortFileFragmentFieldMapper.map(reader);
                                }
                            });
                    return new Fragments(appointmentShortFileFragment);
                }
            }
        }
    }
}
