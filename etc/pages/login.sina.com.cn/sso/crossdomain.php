<html><head><title>signed in</title></head><body>signed in</body></html>
