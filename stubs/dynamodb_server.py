#!/usr/bin/env python3
"""Stand-in for DynamoDB: a small in-memory server of DynamoDB's JSON protocol (1.0) with just
what the galrarel DYNAMO store calls: DescribeTable, CreateTable, GetItem, PutItem, DeleteItem
and Scan, and the condition forms attribute_not_exists(a), a = :v and begins_with(a, :v).
Data live while the process runs. Usage: python3 stubs/dynamodb_server.py [port] (default 8000)."""
import json
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PREFIX = "com.amazonaws.dynamodb.v20120810#"
tables = {}
lock = threading.Lock()


class Refused(Exception):
    def __init__(self, kind, message):
        super().__init__(message)
        self.kind = kind


def table(request):
    name = request["TableName"]
    if name not in tables:
        raise Refused("ResourceNotFoundException", "Requested resource not found: " + name)
    return tables[name]


def description(t):
    return {"TableName": t["name"], "TableStatus": "ACTIVE", "KeySchema": t["schema"],
            "AttributeDefinitions": t["attributes"], "ItemCount": len(t["items"])}


def key_of(t, item):
    return tuple(json.dumps(item[k["AttributeName"]], sort_keys=True) for k in t["schema"])


def holds(expression, item, request):
    """Whether the item meets the condition; an absent expression always holds."""
    if not expression:
        return True
    names = request.get("ExpressionAttributeNames", {})
    values = request.get("ExpressionAttributeValues", {})
    form = re.fullmatch(r"\s*attribute_not_exists\(\s*([#\w]+)\s*\)\s*", expression)
    if form:
        return names.get(form[1], form[1]) not in item
    form = re.fullmatch(r"\s*([#\w]+)\s*=\s*(:\w+)\s*", expression)
    if form:
        return item.get(names.get(form[1], form[1])) == values[form[2]]
    form = re.fullmatch(r"\s*begins_with\(\s*([#\w]+)\s*,\s*(:\w+)\s*\)\s*", expression)
    if form:
        actual = item.get(names.get(form[1], form[1]), {}).get("S")
        return actual is not None and actual.startswith(values[form[2]]["S"])
    raise Refused("ValidationException", "Unsupported expression: " + expression)


def create_table(request):
    name = request["TableName"]
    if name in tables:
        raise Refused("ResourceInUseException", "Table already exists: " + name)
    tables[name] = {"name": name, "schema": request["KeySchema"],
                    "attributes": request["AttributeDefinitions"], "items": {}}
    return {"TableDescription": description(tables[name])}


def get_item(request):
    item = table(request)["items"].get(key_of(table(request), request["Key"]))
    return {"Item": item} if item else {}


def put_item(request):
    t = table(request)
    key = key_of(t, request["Item"])
    if not holds(request.get("ConditionExpression"), t["items"].get(key, {}), request):
        raise Refused("ConditionalCheckFailedException", "The conditional request failed")
    t["items"][key] = request["Item"]
    return {}


def delete_item(request):
    t = table(request)
    key = key_of(t, request["Key"])
    if not holds(request.get("ConditionExpression"), t["items"].get(key, {}), request):
        raise Refused("ConditionalCheckFailedException", "The conditional request failed")
    t["items"].pop(key, None)
    return {}


def scan(request):
    items = list(table(request)["items"].values())
    found = [i for i in items if holds(request.get("FilterExpression"), i, request)]
    return {"Items": found, "Count": len(found), "ScannedCount": len(items)}


OPERATIONS = {"DescribeTable": lambda r: {"Table": description(table(r))}, "CreateTable": create_table,
              "GetItem": get_item, "PutItem": put_item, "DeleteItem": delete_item, "Scan": scan}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_POST(self):
        operation = self.headers.get("X-Amz-Target", "").split(".")[-1]
        request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        try:
            if operation not in OPERATIONS:
                raise Refused("UnknownOperationException", "Unsupported operation: " + operation)
            with lock:
                status, answer = 200, OPERATIONS[operation](request)
        except Refused as refused:
            status, answer = 400, {"__type": PREFIX + refused.kind, "message": str(refused)}
        body = json.dumps(answer).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/x-amz-json-1.0")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8000
    print("DynamoDB stand-in listening on port", port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
