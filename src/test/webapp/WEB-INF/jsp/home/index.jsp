Example: log in at /example/login?url=/report
