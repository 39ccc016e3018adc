// Stands in for the app's server: files attached to appointments (upload; download is in HttpApi).
package com.elravia.telemed.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * uploadFile takes the file of the multipart request (RequestContext.upload), keeps its bytes in
 * the store and adds its FileMetaData to the appointment's attachments; the download route is
 * "files/{metaDataId}" (HttpApi serves it). The appointment's watchers get it
 * (AppointmentListResolvers.changed), those of topic "file" (subscription fileUpdate) the file; the file is posted to the
 * appointment's chat room as a FILE packet (ChatResolvers). A closed appointment takes no file
 * (824, no permission).
 */
final class FileResolvers {

    static final String TOPIC_FILE = "file";
    static final int NO_PERMISSION = 824;
    static final List<String> CLOSED = List.of("COMPLETED", "CANCELED", "DELETED");

    private FileResolvers() {
    }

    static void register(GraphQlEngine.Wiring w) {
        Store store = w.store;

        w.mutation("uploadFile", env -> {
            RequestContext context = RequestContext.of(env);
            Store.Session session = context.session();
            if (context.upload == null) throw new ApiError(400, "No file in the request");
            Map<String, Object> input = Views.input(env, "input");
            Map<String, Object> appointment = store.find("appointments", "appointmentId", input.get("appointmentId"));
            if (appointment == null) throw new ApiError(ApiError.NOT_FOUND, "Appointment not found");
            if (CLOSED.contains(appointment.get("status"))) throw new ApiError(NO_PERMISSION, "The appointment takes no more files");
            int id = store.nextId("files", "metaDataId");
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("__typename", "FileMetaData");
            file.put("metaDataId", id);
            file.put("appointmentId", appointment.get("appointmentId"));
            file.put("name", context.upload.name);
            file.put("mimeType", context.upload.mimeType);
            file.put("encoding", "7bit");
            file.put("size", context.upload.bytes.length);
            file.put("comment", input.get("comment"));
            file.put("uploadingType", input.get("uploadingType"));
            file.put("status", "UPLOADED");
            file.put("thumbnail", null);
            file.put("downloadRoute", "files/" + id);
            file.put("uploadedBy", session.userId);
            file.put("createdTimestamp", store.now());
            store.putBytes(id, context.upload.bytes);
            store.list("files").add(file);
            Views.list(appointment.computeIfAbsent("attachments", k -> new java.util.ArrayList<>())).add(file);
            AppointmentListResolvers.changed(w, appointment);
            w.pubSub.publish(TOPIC_FILE, file);
            ChatResolvers.post(store, w.pubSub, Map.of("roomId", appointment.get("chatRoomId"), "participantId", session.userId, "type", "FILE",
                    "messages", List.of(Map.of("messageId", store.nextId("chatMessages", "packetId") * 10 + 1, "statuses", List.of("SENT"), "attributes", Map.of("fileMetaData", file)))));
            return file;
        });

        w.subscription("fileUpdate", env -> {
            RequestContext.of(env).session();
            String appointmentId = Views.argText(env, "appointmentId");
            return w.pubSub.watch(TOPIC_FILE, file -> appointmentId.equals(Views.text(Views.map(file), "appointmentId")));
        });
    }
}
