#!/usr/bin/env bash
# Makes target/standin.p12, the key and certificate of the stand-in for the app's servers
# (stubs/standin/server): one self-signed certificate naming every host the code calls over
# https. The stand-in serves TLS with it, and the app's JVM trusts it as its trust store
# (-Djavax.net.ssl.trustStore=target/standin.p12 -Djavax.net.ssl.trustStorePassword=standin).
# Usage: build/standin-keystore.sh [output]   (kept when it exists)
set -eu
out=${1:-"$(dirname "$0")/../target/standin.p12"}
[ -f "$out" ] && exit 0
mkdir -p "$(dirname "$out")"
hosts="upload.example files.example upload.gallery.example media.example mapi.gallery-shop.example
  images.shop.example api.mch.weixin.qq.com mapi.service.example mapi.gallery.example
  mapi.community.example mapi.auction.example mapi.shop.example mapi.payserver.example
  api.payment.example images.example images.gallery.example images.media.example images.service.example
  mupl.service.example web.example dist.media.example dist.service.example dist.gallery.example
  statics.media.example statics.media-host.example localhost"
san=$(printf 'dns:%s,' $hosts)ip:127.0.0.1
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 36500 \
  -storetype PKCS12 -keystore "$out" -storepass standin -keypass standin \
  -dname "CN=Stand-in for the app servers" -ext "SAN=$san" >/dev/null 2>&1
