// Stand-in for the app's servers (the *.example hosts): file uploads and the files served back.
// Cms/Attach/AddData stores the one file (field fileData) and answers attachid and attachpath
// (UploadSingleResponse); Cms/Attach/AddMutiData stores every file sent (fileData[]) and answers
// them under data (AttachListResponse); Member/Attach (the avatar) answers as AddData. A stored file is served at <any host>/attach/<id>.<ext>,
// also behind an image size prefix (/2000_1600_1/attach/<id>.<ext>).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.server.Store.Row;

class AttachModule {

    static void register(Routes routes) {
        routes.path("/Cms/Attach/AddData", AttachModule::addData);
        routes.path("/Cms/Attach/AddMutiData", AttachModule::addMutiData);
        routes.api("Member/Attach", AttachModule::addData);
        routes.path("/attach", AttachModule::serve);
    }

    static Answer addData(Request req) {
        if (req.files.isEmpty()) return Answer.fail("300", "没有上传文件");
        return Answer.flat(stored(req, req.files.get(0)));
    }

    static Answer addMutiData(Request req) {
        if (req.files.isEmpty()) return Answer.fail("300", "没有上传文件");
        JSONArray data = new JSONArray();
        for (Request.Part part : req.files) data.add(stored(req, part));
        return Answer.data(data);
    }

    private static JSONObject stored(Request req, Request.Part part) {
        Row m = req.memberOrNull();
        Row row = req.store().addFile(part.filename, part.contentType, part.bytes, m == null ? "" : m.str("uid"));
        JSONObject f = new JSONObject(true);
        f.put("attachid", row.str("attachid"));
        f.put("attachpath", req.store().attachPath(row.str("attachid")));
        f.put("attachurl", req.store().fileUrl(row.str("attachid")));
        return f;
    }

    static Answer serve(Request req) {
        String name = req.rest.isEmpty() ? "" : req.rest.get(req.rest.size() - 1);
        String id = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        byte[] bytes = req.store().fileBytes(id);
        Row row = req.store().find("attachments", "attachid", id);
        if (bytes == null || row == null) return Answer.text(404, "text/plain", "no such file");
        return new Answer(200, row.str("contenttype"), bytes);
    }
}
