<html>
<head>
<meta charset="utf-8">
<title>LUPA 开源社区 门户</title>
</head>
<body>
<h1>LUPA 开源社区 门户</h1>
<span class="time">2015-04-16</span>
<p>The community portal lists this week's open source news, projects and events from the members of the community.</p>
<p>The page is a small local stand-in for the site's own page: it carries the elements the crawler reads,
a title, a date and a few paragraphs of text, and nothing else of the real site.</p>
</body>
</html>
