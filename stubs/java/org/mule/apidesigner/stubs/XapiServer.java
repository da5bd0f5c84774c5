/*
 * An in-memory stand-in for the remote service that ApiDesignerXapiClient calls, for tests and
 * local runs. It is not that service. It keeps every project, branch, file, lock, dependency and
 * publication in memory, takes any bearer token that is neither empty nor "null" as signed in, and
 * answers each call from what the earlier calls sent.
 */
package org.mule.apidesigner.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class XapiServer implements HttpHandler {

    private final ObjectMapper _mapper = new ObjectMapper();

    private final Map<String, Project> _projects = new LinkedHashMap<>();

    private final List<Map<String, Object>> _assets = new ArrayList<>();

    private final List<Map<String, Object>> _publications = new ArrayList<>();

    /**
     * Starts a server on 127.0.0.1 with empty state; port 0 takes any free port.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new XapiServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("XapiServer listening on http://localhost:" + server.getAddress().getPort());
    }

    /**
     * An error answer: its status with the body {"message": ...}.
     */
    private static class Failure extends RuntimeException {

        private final int _status;

        Failure(int status, String message) {
            super(message);
            _status = status;
        }
    }

    private static class Project {

        private String _id;

        private String _name;

        private String _description;

        private String _type;

        private String _organization;

        private final Map<String, Branch> _branches = new LinkedHashMap<>();

        private final Map<String, Set<String>> _apiVersions = new HashMap<>();
    }

    private static class Branch {

        private TreeMap<String, String> _files = new TreeMap<>();

        /** The files as the last open found them; null until the first open. */
        private TreeMap<String, String> _snapshot;

        private String _lockOwner;

        /** Keyed by groupId and assetId, so a second add of the same asset replaces its version. */
        private final Map<String, Map<String, Object>> _dependencies = new LinkedHashMap<>();
    }

    /**
     * What one call brings: its method, decoded path segments, query, headers and body.
     */
    private class Call {

        private final String _method;

        private final List<String> _path = new ArrayList<>();

        private final Map<String, String> _query = new HashMap<>();

        private final String _organization;

        private final String _owner;

        private final HttpExchange _exchange;

        Call(HttpExchange exchange) throws IOException {
            _exchange = exchange;
            _method = exchange.getRequestMethod();
            for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) {
                    // A '+' in a URI path is a plus, not a space as in a form.
                    _path.add(URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8"));
                }
            }
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] parts = pair.split("=", 2);
                _query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
            _organization = exchange.getRequestHeaders().getFirst("x-organization-id");
            _owner = exchange.getRequestHeaders().getFirst("x-owner-id");
        }

        JsonNode json() throws IOException {
            try {
                return _mapper.readTree(_exchange.getRequestBody());
            } catch (JsonProcessingException e) {
                throw new Failure(400, "the body is not JSON: " + e.getOriginalMessage());
            }
        }

        Integer intQuery(String name) {
            String value = _query.get(name);
            try {
                return value == null ? null : Integer.valueOf(value);
            } catch (NumberFormatException e) {
                throw new Failure(400, name + " is not a number: " + value);
            }
        }

        Project project() {
            Project project = _projects.get(_path.get(1));
            if (project == null) {
                throw new Failure(404, "no project " + _path.get(1));
            }
            return project;
        }

        Branch branch() {
            Branch branch = project()._branches.get(_path.get(3));
            if (branch == null) {
                throw new Failure(404, "no branch " + _path.get(3));
            }
            return branch;
        }

        /** The branch, for a call that changes its content: the caller must hold its lock. */
        Branch lockedBranch() {
            Branch branch = branch();
            if (_owner == null || !_owner.equals(branch._lockOwner)) {
                throw new Failure(409, "the lock of branch " + _path.get(3) + " is not held by " + _owner);
            }
            return branch;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = authorization != null && authorization.startsWith("bearer ") ? authorization.substring(7).trim() : "";
            if (token.isEmpty() || token.equals("null")) {
                throw new Failure(401, "no bearer token");
            }
            Object[] answer = route(new Call(exchange));
            status = (Integer) answer[0];
            body = answer[1];
        } catch (Failure failure) {
            status = failure._status;
            body = Collections.singletonMap("message", failure.getMessage());
        }
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = _mapper.writeValueAsBytes(body);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Object[] route(Call call) throws IOException {
        List<String> p = call._path;
        StringBuilder key = new StringBuilder(call._method);
        for (int i = 0; i < p.size(); i++) {
            boolean variable = p.get(0).equals("projects") && (i == 1 || i == 3 && p.get(2).equals("branches")
                    || i == 5 && p.get(4).equals("files") || i >= 3 && p.get(2).equals("api"));
            key.append('/').append(variable ? "*" : p.get(i));
        }
        switch (key.toString()) {
            case "GET/ping":
            case "GET/status":
                return answer(200, null);
            case "POST/exchange/graphql":
                return graphql(call);
            case "POST/projects":
                return createProject(call);
            case "GET/projects":
                return listProjects(call);
            case "GET/projects/*":
                return answer(200, projectJson(call.project()));
            case "DELETE/projects/*":
                _projects.remove(call.project()._id);
                return answer(204, null);
            case "GET/projects/*/branches":
                List<Map<String, Object>> branches = new ArrayList<>();
                for (String name : call.project()._branches.keySet()) {
                    branches.add(Collections.<String, Object>singletonMap("name", name));
                }
                return answer(200, branches);
            case "POST/projects/*/branches":
                return createBranch(call);
            case "DELETE/projects/*/branches/*":
                if (call.project()._branches.remove(p.get(3)) == null) {
                    throw new Failure(404, "no branch " + p.get(3));
                }
                return answer(204, null);
            case "POST/projects/*/branches/*/acquireLock":
                return acquireLock(call);
            case "POST/projects/*/branches/*/releaseLock":
                Branch held = call.branch();
                if (held._lockOwner != null && !held._lockOwner.equals(call._owner)) {
                    throw new Failure(409, "the lock is held by " + held._lockOwner);
                }
                held._lockOwner = null;
                return answer(200, null);
            case "POST/projects/*/branches/*/save":
                return save(call);
            case "POST/projects/*/branches/*/open":
                Branch opened = call.branch();
                opened._snapshot = new TreeMap<>(opened._files);
                return answer(200, fileList(opened));
            case "POST/projects/*/branches/*/clean":
                Branch cleaned = call.lockedBranch();
                if (cleaned._snapshot != null) {
                    cleaned._files = new TreeMap<>(cleaned._snapshot);
                }
                return answer(200, null);
            case "GET/projects/*/branches/*/status":
                Branch branch = call.branch();
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("locked", branch._lockOwner != null);
                status.put("owner", branch._lockOwner);
                status.put("changed", branch._snapshot != null && !branch._snapshot.equals(branch._files));
                return answer(200, status);
            case "GET/projects/*/branches/*/files":
                return answer(200, fileList(call.branch()));
            case "GET/projects/*/branches/*/files/*":
                String content = call.branch()._files.get(p.get(5));
                if (content == null) {
                    throw new Failure(404, "no file " + p.get(5));
                }
                return answer(200, content);
            case "DELETE/projects/*/branches/*/files/*":
                if (call.lockedBranch()._files.remove(p.get(5)) == null) {
                    throw new Failure(404, "no file " + p.get(5));
                }
                return answer(204, null);
            case "POST/projects/*/branches/*/files/*/move":
                return move(call);
            case "POST/projects/*/branches/*/exchange/dependencies":
                return addDependency(call);
            case "PUT/projects/*/branches/*/exchange/dependencies":
                return updateDependencies(call);
            case "DELETE/projects/*/branches/*/exchange/dependencies":
                return removeDependencies(call);
            case "POST/projects/*/branches/*/publish/exchange":
                return publishToExchange(call);
            case "POST/projects/*/branches/*/publish/platform":
                call.branch();
                JsonNode publication = call.json();
                if (!publication.isObject()) {
                    throw new Failure(400, "the body must be a JSON object");
                }
                Map<String, Object> kept = new LinkedHashMap<>(_mapper.convertValue(publication, Map.class));
                kept.put("projectId", p.get(1));
                kept.put("branch", p.get(3));
                _publications.add(kept);
                return answer(201, null);
            case "GET/projects/*/api/*":
                Set<String> versions = call.project()._apiVersions.get(p.get(3));
                if (versions == null || versions.isEmpty()) {
                    throw new Failure(404, "no api " + p.get(3));
                }
                return answer(200, null);
            case "POST/projects/*/api/*/*":
                Project project = call.project();
                if (!project._apiVersions.computeIfAbsent(p.get(3), name -> new HashSet<>()).add(p.get(4))) {
                    throw new Failure(409, "api " + p.get(3) + " " + p.get(4) + " is registered already");
                }
                return answer(201, null);
            default:
                throw new Failure(404, "no route " + call._method + " " + call._exchange.getRequestURI().getRawPath());
        }
    }

    private Object[] graphql(Call call) throws IOException {
        JsonNode request = call.json();
        if (!request.isObject() || !request.path("query").isTextual()) {
            throw new Failure(400, "the body must be a JSON object with a string query");
        }
        // Whatever the query asks, this stub answers with every published asset, unlike a GraphQL
        // service, which answers only with the fields and objects the query selects.
        Map<String, Object> data = Collections.<String, Object>singletonMap("assets", _assets);
        return answer(200, Collections.singletonMap("data", data));
    }

    private Object[] createProject(Call call) throws IOException {
        JsonNode request = call.json();
        String name = text(request, "name");
        if (isBlank(name)) {
            throw new Failure(400, "a project needs a name");
        }
        for (Project other : _projects.values()) {
            if (Objects.equals(other._organization, call._organization) && other._name.equals(name)) {
                throw new Failure(409, "a project named " + name + " exists already");
            }
        }
        Project project = new Project();
        project._id = UUID.randomUUID().toString();
        project._name = name;
        project._description = text(request, "description");
        project._type = text(request, "type");
        project._organization = call._organization;
        project._branches.put("master", new Branch());
        _projects.put(project._id, project);
        return answer(201, projectJson(project));
    }

    private Object[] listProjects(Call call) {
        String searchTerm = call._query.get("searchTerm");
        String types = call._query.get("validProjectTypes");
        List<Project> found = new ArrayList<>();
        for (Project project : _projects.values()) {
            if (Objects.equals(project._organization, call._organization)
                    && (searchTerm == null || project._name.toLowerCase().contains(searchTerm.toLowerCase()))
                    && (types == null || Arrays.asList(types.split(",")).contains(project._type))) {
                found.add(project);
            }
        }
        if ("name".equals(call._query.get("orderBy"))) {
            found.sort((a, b) -> a._name.compareTo(b._name));
        }
        Integer pageSize = call.intQuery("pageSize");
        Integer pageIndex = call.intQuery("pageIndex");
        if (pageSize != null) {
            int from = Math.min(found.size(), (pageIndex == null ? 0 : pageIndex) * pageSize);
            found = found.subList(from, Math.min(found.size(), from + pageSize));
        }
        List<Map<String, Object>> projects = new ArrayList<>();
        for (Project project : found) {
            projects.add(projectJson(project));
        }
        return answer(200, projects);
    }

    private Object[] createBranch(Call call) throws IOException {
        Project project = call.project();
        String name = text(call.json(), "name");
        if (isBlank(name)) {
            throw new Failure(400, "a branch needs a name");
        }
        if (project._branches.containsKey(name)) {
            throw new Failure(409, "branch " + name + " exists already");
        }
        Branch branch = new Branch();
        Branch master = project._branches.get("master");
        if (master != null) {
            branch._files.putAll(master._files);
        }
        project._branches.put(name, branch);
        return answer(201, null);
    }

    private Object[] acquireLock(Call call) {
        Branch branch = call.branch();
        if (branch._lockOwner == null || branch._lockOwner.equals(call._owner)) {
            branch._lockOwner = call._owner;
        }
        Map<String, Object> lock = new LinkedHashMap<>();
        lock.put("locked", Objects.equals(branch._lockOwner, call._owner));
        lock.put("owner", branch._lockOwner);
        return answer(200, lock);
    }

    private Object[] save(Call call) throws IOException {
        Branch branch = call.lockedBranch();
        JsonNode items = call.json();
        if (!items.isArray()) {
            throw new Failure(400, "the body must be a list of files");
        }
        for (JsonNode item : items) {
            if (isBlank(text(item, "path"))) {
                throw new Failure(400, "a saved file needs a path");
            }
        }
        List<Map<String, Object>> saved = new ArrayList<>();
        for (JsonNode item : items) {
            String content = text(item, "content");
            branch._files.put(text(item, "path"), content == null ? "" : content);
            saved.add(file(text(item, "path"), "FILE"));
        }
        return answer(200, saved);
    }

    private Object[] move(Call call) throws IOException {
        Branch branch = call.lockedBranch();
        String from = call._path.get(5);
        String to = text(call.json(), "path");
        if (isBlank(to)) {
            throw new Failure(400, "a move needs the new path");
        }
        if (!branch._files.containsKey(from)) {
            throw new Failure(404, "no file " + from);
        }
        if (branch._files.containsKey(to)) {
            throw new Failure(409, "file " + to + " exists already");
        }
        branch._files.put(to, branch._files.remove(from));
        return answer(200, null);
    }

    private Object[] addDependency(Call call) throws IOException {
        Branch branch = call.lockedBranch();
        JsonNode request = call.json();
        String groupId = text(request, "groupId");
        String assetId = text(request, "assetId");
        String version = text(request, "version");
        if (isBlank(groupId) || isBlank(assetId) || isBlank(version)) {
            throw new Failure(400, "a dependency needs a groupId, an assetId and a version");
        }
        Map<String, Object> dependency = new LinkedHashMap<>();
        dependency.put("groupId", groupId);
        dependency.put("assetId", assetId);
        dependency.put("version", version);
        branch._dependencies.put(groupId + "/" + assetId, dependency);
        return answer(201, null);
    }

    private Object[] updateDependencies(Call call) throws IOException {
        Branch branch = call.lockedBranch();
        JsonNode items = call.json();
        if (!items.isArray()) {
            throw new Failure(400, "the body must be a list of dependencies");
        }
        for (JsonNode item : items) {
            String key = text(item, "groupId") + "/" + text(item, "assetId");
            if (!branch._dependencies.containsKey(key)) {
                throw new Failure(404, key + " is not a dependency of the branch");
            }
        }
        for (JsonNode item : items) {
            branch._dependencies.get(text(item, "groupId") + "/" + text(item, "assetId")).put("version", text(item, "version"));
        }
        List<Map<String, Object>> folders = new ArrayList<>();
        for (Map<String, Object> dependency : branch._dependencies.values()) {
            folders.add(file("exchange_modules/" + dependency.get("groupId") + "/" + dependency.get("assetId") + "/" + dependency.get("version"), "FOLDER"));
        }
        return answer(200, folders);
    }

    /** Removes only the dependencies that the body lists, by groupId and assetId. */
    private Object[] removeDependencies(Call call) throws IOException {
        Branch branch = call.lockedBranch();
        JsonNode items = call.json();
        if (!items.isArray()) {
            throw new Failure(400, "the body must be a list of dependencies");
        }
        for (JsonNode item : items) {
            branch._dependencies.remove(text(item, "groupId") + "/" + text(item, "assetId"));
        }
        return answer(204, null);
    }

    private Object[] publishToExchange(Call call) throws IOException {
        Branch branch = call.branch();
        JsonNode request = call.json();
        Map<String, Object> asset = new LinkedHashMap<>();
        for (String field : new String[] {"name", "groupId", "assetId", "version", "main"}) {
            asset.put(field, text(request, field));
        }
        if (isBlank((String) asset.get("groupId")) || isBlank((String) asset.get("assetId")) || isBlank((String) asset.get("version"))) {
            throw new Failure(400, "an asset needs a groupId, an assetId and a version");
        }
        if (!branch._files.containsKey(asset.get("main"))) {
            throw new Failure(400, "main is not a file of the branch: " + asset.get("main"));
        }
        for (Map<String, Object> published : _assets) {
            if (published.get("groupId").equals(asset.get("groupId")) && published.get("assetId").equals(asset.get("assetId"))
                    && published.get("version").equals(asset.get("version"))) {
                throw new Failure(409, "the asset is published already");
            }
        }
        asset.put("projectId", call._path.get(1));
        asset.put("branch", call._path.get(3));
        _assets.add(asset);
        return answer(201, null);
    }

    private List<Map<String, Object>> fileList(Branch branch) {
        TreeMap<String, String> entries = new TreeMap<>();
        for (String path : branch._files.keySet()) {
            entries.put(path, "FILE");
            for (int slash = path.indexOf('/'); slash > 0; slash = path.indexOf('/', slash + 1)) {
                entries.putIfAbsent(path.substring(0, slash), "FOLDER");
            }
        }
        List<Map<String, Object>> files = new ArrayList<>();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            files.add(file(entry.getKey(), entry.getValue()));
        }
        return files;
    }

    private static Map<String, Object> file(String path, String type) {
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("path", path);
        file.put("type", type);
        return file;
    }

    private static Map<String, Object> projectJson(Project project) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", project._id);
        json.put("name", project._name);
        json.put("description", project._description);
        json.put("type", project._type);
        return json;
    }

    private static Object[] answer(int status, Object body) {
        return new Object[] {status, body};
    }

    /** A field's text, or null when it is missing or JSON null. */
    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
