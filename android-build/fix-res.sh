# fix-res.sh - sourced by libs.sh and app.sh: fix_res DIR rewrites a res/ folder for aapt v1.
#
# Library resources were compiled with aapt2; three constructs that aapt v1 rejects are rewritten:
#  <id name="x"/>                      -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"> -> <attr name="android:x"> (a framework attr cannot get a format)
#  "@id/x" outside values/             -> "@+id/x" (aapt2 accepts ids declared further down the file)
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 |
    xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
}
