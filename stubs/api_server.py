#!/usr/bin/env python3
"""Stand-in for the app's server (the real one cannot be had here), written for this project.

Answers the routes the app calls from the data in stubs/data/catalog.json. Every request is
GET /api with the route in "r"; each parameter value the app sends is Base64 of its UTF-8 text,
plus "timestamp" and "sign" (MD5 of the sorted "k=v" pairs joined by "&"). A bad sign gets 403.
Also serves the placeholder images (/img/*.png) and small HTML pages (/page/<name>).
Usage: api_server.py [port]  (0 or none: a free port; prints "PORT <n>" once listening).
"""
import base64
import datetime
import hashlib
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
with open(os.path.join(DATA, "catalog.json"), encoding="utf-8") as f:
    CATALOG = json.load(f)
CATEGORY_NAMES = {c["cid"]: c["name"] for c in CATALOG["categories"]}
SORT_KEYS = {"1": lambda g: g["days_ago"], "2": lambda g: -g["sales"], "3": lambda g: g["price"]}


def absolute(base, item, *keys):
    item = dict(item)
    for key in keys:
        if item.get(key):
            item[key] = base + item[key]
    return item


def goods_list(base, p):
    today = datetime.date.today()
    found = []
    for g in CATALOG["goods"]:
        date = (today - datetime.timedelta(days=g["days_ago"])).isoformat()
        if (p.get("cid") and str(g["cid"]) != p["cid"] or p.get("tag") and p["tag"] not in g["tags"]
                or p.get("keyword") and p["keyword"].lower() not in (g["title"] + " " + CATEGORY_NAMES[g["cid"]]).lower()
                or p.get("ddq") and g["ddq"] != p["ddq"] or p.get("date") and date != p["date"]
                or p.get("discount") == "1" and not g["discount"] or p.get("snap") == "1" and not g["snap"]):
            continue
        found.append(dict(absolute(base, g, "pic"), date=date))
    if p.get("sort") in SORT_KEYS:
        found.sort(key=SORT_KEYS[p["sort"]])
    page, size = max(1, int(p.get("page") or 1)), max(1, int(p.get("page_size") or 10))
    return {"total": len(found), "page": page, "page_size": size, "list": found[(page - 1) * size:page * size]}


def answer(base, route, p):
    if route == "home/agg-class":
        return [dict(absolute(base, c, "banner"), sub_class=[absolute(base, s, "icon") for s in c["sub_class"]])
                for c in CATALOG["categories"]]
    if route == "goods/list":
        return goods_list(base, p)
    if route == "home/today":
        return {"classify": CATALOG["classify"], "hot_words": CATALOG["hot_words"],
                "banners": [base + b for b in CATALOG["banners"]], "float_ad": base + "img/logo.png"}
    if route == "ddq/slots":
        return CATALOG["slots"]
    if route == "editor/say":
        return {"title": CATALOG["editor_say"]["title"], "url": base + "page/editor"}
    if route == "app/version":
        return absolute(base, CATALOG["version"], "download")
    return None


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, kind="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        base = "http://%s/" % self.headers.get("Host", "127.0.0.1")
        if url.path.startswith("/img/"):
            path = os.path.join(DATA, "img", os.path.basename(url.path))
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send(200, f.read(), "image/png")
            return self.send(404, "no such image", "text/plain")
        if url.path.startswith("/page/"):
            name = os.path.basename(url.path)
            text = CATALOG["editor_say"]["text"] if name == "editor" else "This is the %s page." % name
            return self.send(200, "<html><body><h1>%s</h1><p>%s</p></body></html>" % (name, text), "text/html")
        if url.path != "/api":
            return self.send(404, json.dumps({"status": 404, "msg": "no such path"}))
        raw = dict(parse_qsl(url.query, keep_blank_values=True))
        signed = "&".join("%s=%s" % (k, raw[k]) for k in sorted(raw) if k != "sign")
        if raw.get("sign") != hashlib.md5(signed.encode("utf-8")).hexdigest() or "timestamp" not in raw:
            return self.send(403, json.dumps({"status": 403, "msg": "bad sign"}))
        try:
            p = {k: base64.b64decode(v).decode("utf-8") for k, v in raw.items() if k not in ("sign", "timestamp")}
        except ValueError:
            return self.send(400, json.dumps({"status": 400, "msg": "bad parameter encoding"}))
        data = answer(base, p.get("r"), p)
        if data is None:
            return self.send(404, json.dumps({"status": 404, "msg": "no such route"}))
        self.send(200, json.dumps({"status": 0, "data": data}, ensure_ascii=False))

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print("PORT %d" % server.server_address[1], flush=True)
    server.serve_forever()
