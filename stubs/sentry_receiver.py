#!/usr/bin/env python3
"""Stand-in for a Sentry server: a small HTTP receiver that prints each event it gets (level and
message) from Sentry envelopes or plain event posts. Point the server at it with
quarkus.log.sentry.dsn=http://galrarel@localhost:PORT/1.
Usage: python3 stubs/sentry_receiver.py [port] (default 9000)."""
import gzip
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def events(body):
    """The event payloads in an envelope (header line, then item header and payload pairs)."""
    lines = body.rstrip(b"\n").split(b"\n")
    if lines and lines[0].startswith(b"{") and b'"level"' in body and len(lines) == 1:
        return [json.loads(body)]
    found, index = [], 1
    while index + 1 < len(lines):
        header = json.loads(lines[index] or b"{}")
        if "length" in header:
            rest = b"\n".join(lines[index + 1:])
            payload, tail = rest[:header["length"]], rest[header["length"]:].lstrip(b"\n")
            lines, index = [b""] + tail.split(b"\n"), 1
        else:
            payload, index = lines[index + 1], index + 2
        if header.get("type") == "event":
            found.append(json.loads(payload))
    return found


def message(event):
    text = event.get("message")
    if isinstance(text, dict):
        text = text.get("formatted") or text.get("message")
    if not text and event.get("exception", {}).get("values"):
        last = event["exception"]["values"][-1]
        text = last.get("type", "") + ": " + last.get("value", "")
    return text or ""


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if self.headers.get("Content-Encoding") == "gzip":
            body = gzip.decompress(body)
        for event in events(body):
            print("event", event.get("level", "?").upper(), message(event), flush=True)
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", "2")
        self.end_headers()
        self.wfile.write(b"{}")

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 9000
    print("Sentry stand-in listening on port", port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
