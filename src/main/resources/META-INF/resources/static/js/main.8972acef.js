/*! galrarel web page: lists the references, a reference's entries and log, and a content. See main.8972acef.js.LICENSE.txt */
(function () {
  "use strict";
  var root = document.getElementById("root");
  var api = "/api/v1";

  function el(tag, attrs, children) {
    var node = document.createElement(tag);
    Object.keys(attrs || {}).forEach(function (k) { node.setAttribute(k, attrs[k]); });
    (children || []).forEach(function (c) { node.append(c); });
    return node;
  }

  function load(path) {
    return fetch(api + path).then(function (r) {
      return r.json().then(function (body) {
        if (!r.ok) { throw new Error(body.message || r.statusText); }
        return body;
      });
    });
  }

  function refIcon(type) {
    return type === "TAG" ? el("span", { "class": "icon tag", title: "tag" }, ["\u{1F3F7}"])
      : el("img", { "class": "icon", src: "/branchIcon.svg", alt: "branch" });
  }

  function typeIcon(type) {
    if (/ICEBERG/i.test(type)) { return el("img", { "class": "icon", src: "/iceberg.png", alt: type }); }
    if (/DELTA/i.test(type)) { return el("img", { "class": "icon", src: "/delta.png", alt: type }); }
    return el("span", { "class": "icon" }, []);
  }

  function table(headers, rows) {
    return el("table", {}, [el("tr", {}, headers.map(function (h) { return el("th", {}, [h]); }))]
      .concat(rows.map(function (row) { return el("tr", {}, row.map(function (c) { return el("td", {}, [c]); })); })));
  }

  function show(title, nodes) {
    root.replaceChildren(el("h1", {}, [title]));
    nodes.forEach(function (n) { root.append(n); });
  }

  function references() {
    return load("/trees").then(function (refs) {
      show("References", [table(["", "name", "hash"], refs.map(function (r) {
        return [refIcon(r.type), el("a", { href: "/tree/" + encodeURIComponent(r.name) }, [r.name]), r.hash];
      }))]);
    });
  }

  function tree(ref) {
    var base = "/trees/tree/" + encodeURIComponent(ref);
    return Promise.all([load(base), load(base + "/entries"), load(base + "/log")]).then(function (all) {
      show(ref, [refIcon(all[0].type), el("h2", {}, ["Entries"]),
        table(["", "key", "type"], all[1].map(function (e) {
          var key = e.key.elements.join(".");
          return [typeIcon(e.type), el("a", { href: "/content/" + encodeURIComponent(ref) + "/" + encodeURIComponent(key) }, [key]), e.type];
        })),
        el("h2", {}, ["Log"]),
        table(["hash", "author", "message", "time"], all[2].map(function (c) {
          return [c.hash.substring(0, 12), c.author, c.message, c.commitTime];
        }))]);
    });
  }

  function content(ref, key) {
    return load("/contents/" + encodeURIComponent(key) + "?ref=" + encodeURIComponent(ref)).then(function (c) {
      show(key, [el("p", {}, [typeIcon(c.type), c.type + " on ", el("a", { href: "/tree/" + encodeURIComponent(ref) }, [ref])]),
        el("pre", {}, [JSON.stringify(c, null, 2)])]);
    });
  }

  var parts = location.pathname.split("/").filter(Boolean).map(decodeURIComponent);
  var page = parts[0] === "tree" ? (parts[1] ? tree(parts[1]) : load("/trees/tree").then(function (r) { return tree(r.name); }))
    : parts[0] === "content" && parts.length > 2 ? content(parts[1], parts.slice(2).join("/"))
    : references();
  page.catch(function (e) { show("Error", [el("p", { "class": "error" }, [e.message])]); });
})();
