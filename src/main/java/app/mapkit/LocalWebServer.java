package app.mapkit;

import com.quavitix.aw3dwxskjj.MyApplication42;

import fi.iki.elonen.NanoHTTPD;

/** 本地 HTTP 服务器：托管 assets 目录下的 HTML/JS 静态文件。 */
public class LocalWebServer extends NanoHTTPD {

    public LocalWebServer() {
        super("127.0.0.1", 13365);
    }

    public String getLocalUrl() {
        return "http://127.0.0.1:13365/index.html";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        String url = uri.substring(1);
        if (uri.equals("/")) {
            url = "index.html";
        }
        String mime;
        // These are substring checks made in this order, so any name matching none of them, an
        // image included, is labelled application/javascript.
        if (url.contains(".css")) {
            mime = "text/css";
        } else if (url.contains(".html") || url.contains(".htm")) {
            mime = "text/html";
        } else if (url.contains(".ico")) {
            mime = "image/x-icon";
        } else {
            mime = "application/javascript";
        }
        try {
            if (hasParentSegment(url)) {
                return NanoHTTPD.newFixedLengthResponse("Failed Html");
            }
            return NanoHTTPD.newChunkedResponse(Response.Status.OK, mime, MyApplication42.getInstance().getAssets().open(url));
        } catch (Exception e) {
            System.out.println("---------error:" + e);
            return NanoHTTPD.newFixedLengthResponse("Failed Html");
        }
    }

    private static boolean hasParentSegment(String path) {
        // Backslashes count as separators too, so "../x" and "a\..\b" are refused while "a..b" is
        // allowed.
        for (String segment : path.replace('\\', '/').split("/")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }
}
