<html>
<head>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
<title>sign-in</title>
<script type="text/javascript">
location.replace('https://login.sina.com.cn/sso/crossdomain.php?action=login&retcode=0&ticket=ST-1429512137-local');
</script>
</head>
<body></body>
</html>
